package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds SignInResultResponse field by field until the end position, so fields may arrive in any
 * order.
 */
public final class SignInResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        Intent data = null;
        int versionCode = 0;
        // An absent field keeps its default: 0 for the codes and null for data.
        int statusCode = 0;

        int end = U2.b_2.M(in);
        while (in.dataPosition() < end) {
            int readUnsignedShort = U2.b_2.D(in);
            switch (U2.b_2.v(readUnsignedShort)) {
                case 1:
                    versionCode = U2.b_2.F(in, readUnsignedShort);
                    break;
                case 2:
                    statusCode = U2.b_2.F(in, readUnsignedShort);
                    break;
                case 3:
                    data = (Intent) U2.b_2.o(in, readUnsignedShort, Intent.CREATOR);
                    break;
                // Ids other than 1 to 3 go to L, so the loop keeps moving toward end.
                default:
                    U2.b_2.L(in, readUnsignedShort);
                    break;
            }
        }
        U2.b_2.u(in, end);
        return new SignInResultResponse(versionCode, statusCode, data);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInResultResponse[size];
    }
}
