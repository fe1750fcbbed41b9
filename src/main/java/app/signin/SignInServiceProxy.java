/*
 * Sending side of a sign-in service binder interface. Each method writes its arguments in a fixed
 * order into the Parcel returned by zaa, then hands that Parcel to zac with transaction code 7, 9
 * or 12.
 */
package app.signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;

public final class SignInServiceProxy extends zaa  implements IInterface {
  SignInServiceProxy(IBinder impl) {
    super(impl, "com.google.android.gms.signin.internal.ISignInService");
  }

  public final void setSessionState(int state) throws RemoteException {
    Parcel data = zaa();
    data.writeInt(state);
    zac(7, data);
  }

  public final void authorizeAccount(com.google.android.gms.common.internal.IAccountAccessor account, int requestId, boolean overrideAuth)
       throws RemoteException
       {
    Parcel data = zaa();
    zac.zad(data, account);
    data.writeInt(requestId);
    // The boolean is sent as an int: 1 for true, 0 for false.
    data.writeInt(overrideAuth ? 1 : 0);
    zac(9, data);
  }

  public final void requestSignIn(SignInRequest request, SignInCallbacks callbacks) throws RemoteException {
    Parcel data = zaa();
    // The request goes first and the callbacks binder second, so the receiving side must read them
    // in that order.
    zac.zac(data, request);
    zac.zad(data, callbacks);
    zac(12, data);
  }
}
