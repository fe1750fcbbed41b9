package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Parcelable result that carries a version code, a status code and an optional Intent.
 */
public final class SignInResultResponse extends AbstractSafeParcelable  implements com.google.android.gms.common.api.Result {

    SignInResultResponse(int versionCode, int statusCode, Intent data) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.data = data;
    }
    @Override
    public Status getStatus() {
        // A statusCode of 0 maps to RESULT_SUCCESS; any other value maps to RESULT_CANCELED.
        if (this.statusCode == 0) {
            return Status.RESULT_SUCCESS;
        }

        return Status.RESULT_CANCELED;
    }
    
    final int versionCode;
    private int statusCode;
    private Intent data;
    public static final Parcelable.Creator<SignInResultResponse> CREATOR = new SignInResultCreator();
    
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field ids 1 to 3 must match the ids that SignInResultCreator switches on. The start
        // value from beginObjectHeader is handed to finishObjectHeader after the last field.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        SafeParcelWriter.writeInt(dest, 2, this.statusCode);
        SafeParcelWriter.writeParcelable(dest, 3, this.data, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
    
}
