package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.T_2;

/**
 * Parcelable request that carries a version code and an account record.
 */
public final class SignInRequest extends U2.a_2 {

    SignInRequest(int versionCode, T_2 accountRecord) {
        this.resultCode = versionCode;
        this.accountRecord = accountRecord;
    }

    public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();
    final int resultCode;
    final T_2 accountRecord;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int versionCode = this.resultCode;
        int start = U2.c_2.a(dest);
        // Ids 1 and 2 must match the cases in SignInRequestCreator.
        U2.c_2.u(dest, 1, versionCode);
        U2.c_2.C(dest, 2, this.accountRecord, flags, false);
        U2.c_2.b(dest, start);
    }
}
