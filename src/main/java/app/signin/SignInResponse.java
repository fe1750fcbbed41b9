/*
 * Parcelable sign-in reply with a version code, a ConnectionResult and a resolution value, written
 * as safe-parcel fields 1 to 3. SignInResponseCreator reads the same ids back, and
 * SignInCallbacksStub passes the result to onResponse for transaction code 8.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class SignInResponse extends AbstractSafeParcelable {

    SignInResponse(int versionCode, com.google.android.gms.common.ConnectionResult connectionResult, zav resolveAccountResponse) {
        this.versionCode = versionCode;
        this.connectionResult = connectionResult;
        // The parameter named resolveAccountResponse is stored as resolution, which getResolution
        // returns.
        this.resolution = resolveAccountResponse;
    }

    public final com.google.android.gms.common.ConnectionResult getConnectionResult() {
        return this.connectionResult;
    }
       

    public final zav getResolution() {
        return this.resolution;
    }
    
    private final com.google.android.gms.common.ConnectionResult connectionResult;
    private final zav resolution;

    public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();
    final int versionCode;

    
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // These field ids must match the creator's. A null parcelable is skipped instead of
        // written, so it reads back as null.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        SafeParcelWriter.writeParcelable(dest, 2, this.connectionResult, flags, false);
        SafeParcelWriter.writeParcelable(dest, 3, this.resolution, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

   
}
