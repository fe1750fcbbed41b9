package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/**
 * Parcelable result that carries a version code, a status code and an optional Intent.
 */
public final class SignInResultResponse extends U2.a_2  implements com.google.android.gms.common.api.k_2 {

    SignInResultResponse(int versionCode, int statusCode, Intent data) {
        this.resultCode = versionCode;
        this.statusCode = statusCode;
        this.data = data;
    }
    @Override
    public Status getStatus() {
        // A statusCode of 0 maps to Status.f; any other value maps to Status.n.
        if (this.statusCode == 0) {
            return Status.f;
        }

        return Status.n;
    }
    
    final int resultCode;
    private int statusCode;
    private Intent data;
    public static final Parcelable.Creator<SignInResultResponse> CREATOR = new SignInResultCreator();
    
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int versionCode = this.resultCode;
        // Field ids 1 to 3 must match the ids that SignInResultCreator switches on. The start
        // value from a is handed to b after the last field.
        int start = U2.c_2.a(dest);
        U2.c_2.u(dest, 1, versionCode);
        U2.c_2.u(dest, 2, this.statusCode);
        U2.c_2.C(dest, 3, this.data, flags, false);
        U2.c_2.b(dest, start);
    }
    
}
