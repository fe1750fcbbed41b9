package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.V_2;

/**
 * Parcelable response that carries a version code, a connection result and a resolution. Either
 * object may be null when read from a parcel.
 */
public final class SignInResponse extends U2.a_2 {

    SignInResponse(int versionCode, com.google.android.gms.common.b_2 connectionResult, V_2 resolveAccountResponse) {
        this.resultCode = versionCode;
        this.connectionResult = connectionResult;
        this.resolution = resolveAccountResponse;
    }

    public final com.google.android.gms.common.b_2 getConnectionResult() {
        return this.connectionResult;
    }
       

    public final V_2 getResolution() {
        return this.resolution;
    }
    
    private final com.google.android.gms.common.b_2 connectionResult;
    private final V_2 resolution;

    public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();
    final int resultCode;

    
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int versionCode = this.resultCode;
        int start = U2.c_2.a(dest);
        // Ids 1 to 3 must match the cases in SignInResponseCreator.
        U2.c_2.u(dest, 1, versionCode);
        U2.c_2.C(dest, 2, this.connectionResult, flags, false);
        U2.c_2.C(dest, 3, this.resolution, flags, false);
        U2.c_2.b(dest, start);
    }

   
}
