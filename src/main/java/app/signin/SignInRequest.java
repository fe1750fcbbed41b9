/*
 * Parcelable sign-in request holding a version code and an account record. They are written as
 * safe-parcel fields 1 and 2, which SignInRequestCreator reads back.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class SignInRequest extends AbstractSafeParcelable {

    /**
     * Package-private, so instances come from this package, including the creator.
     */
    SignInRequest(int versionCode, zat accountRecord) {
        this.versionCode = versionCode;
        this.accountRecord = accountRecord;
    }

    public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();
    final int versionCode;
    final zat accountRecord;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        // Because of the false flag, a null accountRecord writes no field 2, and the creator then
        // leaves it null.
        SafeParcelWriter.writeParcelable(dest, 2, this.accountRecord, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
