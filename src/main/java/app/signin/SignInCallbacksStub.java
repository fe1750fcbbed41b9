/*
 * Receiving side of a sign-in callback binder interface. Transactions arrive in zaa, which
 * unparcels each by its code and, for code 8, hands the SignInResponse to the subclass's
 * onResponse. The other known codes only read and check their payload, and unknown codes return
 * false.
 */
package app.signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;

public abstract class SignInCallbacksStub extends zab
        implements SignInCallbacks {

  public SignInCallbacksStub() {
    // The descriptor string names the interface that incoming transactions are matched against.
    super("com.google.android.gms.signin.internal.ISignInCallbacks");
  }

  /**
   * Dispatches an incoming transaction by its code; returns false for unknown codes.
   */
  @Override
  protected final boolean zaa(
      int code, Parcel data, Parcel reply, int flags)
      {
    switch (code) {
      case 8:
        // Every branch reads its whole payload first and then checks that none is left. The reads must follow
        // the sender's write order.
        SignInResponse signInResponse = zac.zaa(data, SignInResponse.CREATOR);
        data.enforceNoDataAvail();
        onResponse(signInResponse);
        break;
      case 4:
        {
                    Status status = zac.zaa(data, Status.CREATOR);
          data.enforceNoDataAvail();
                }
        break;
      case 7:
        {
                    Status status = zac.zaa(data, Status.CREATOR);
                    GoogleSignInAccount googleSignInAccount =
                            zac.zaa(data,
                                            GoogleSignInAccount.CREATOR);
          data.enforceNoDataAvail();
                }
        break;
      case 3:
        {
                    // Code 3 carries two parcelables in a fixed order: a ConnectionResult, then a
                    // SignInResultResponse.
                    com.google.android.gms.common.ConnectionResult connectionResult =
                            zac.zaa(data,
                                            com.google.android.gms.common.ConnectionResult.CREATOR);
                    SignInResultResponse signInResultResponse =
                            zac.zaa(data, SignInResultResponse.CREATOR);
          data.enforceNoDataAvail();
                }
        break;
      case 9:
        {
          AccountListResponse accountList = zac.zaa(data, AccountListResponse.CREATOR);
          data.enforceNoDataAvail();
                }
        break;
      case 6:
        {
                    Status status = zac.zaa(data, Status.CREATOR);
          data.enforceNoDataAvail();
                }
        break;
      default:
        return false;
    }
    // Handled codes write a no-exception reply and return true. The default branch returns false
    // before any reply is written.
    reply.writeNoException();
    return true;
  }
}
