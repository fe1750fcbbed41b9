package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.T_2;

/**
 * Rebuilds SignInRequest from a parcel written by its writeToParcel. Fields may arrive in any
 * order.
 */
public final class SignInRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int versionCode = 0;
        // A missing field leaves versionCode at 0 and accountRecord at null.
        T_2 accountRecord = null;

        int end = U2.b_2.M(in);
        while (in.dataPosition() < end) {
            int readUnsignedShort = U2.b_2.D(in);
            switch (U2.b_2.v(readUnsignedShort)) {
                case 1:
                    versionCode = U2.b_2.F(in, readUnsignedShort);
                    break;
                case 2:
                    accountRecord = (T_2) U2.b_2.o(in, readUnsignedShort, T_2.CREATOR);
                    break;
                // Ids other than 1 and 2 go to L so the loop keeps reaching end.
                default:
                    U2.b_2.L(in, readUnsignedShort);
                    break;
            }

        }
        U2.b_2.u(in, end);
        return new SignInRequest(versionCode, accountRecord);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInRequest[size];
    }
}
