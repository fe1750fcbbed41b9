package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.V_2;

/**
 * Rebuilds SignInResponse field by field until the end position, in whatever order the ids arrive.
 */
public final class SignInResponseCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        V_2 resolution = null;
        int versionCode = 0;
        // An absent field keeps its default: 0 for versionCode and null for either object.
        com.google.android.gms.common.b_2 connectionResult = null;

        int end = U2.b_2.M(in);
        while (in.dataPosition() < end) {
            int readUnsignedShort = U2.b_2.D(in);
            switch (U2.b_2.v(readUnsignedShort)) {
                case 1:
                    versionCode = U2.b_2.F(in, readUnsignedShort);
                    break;
                case 2:
                    com.google.android.gms.common.b_2 result = (com.google.android.gms.common.b_2) U2.b_2.o(in, readUnsignedShort, com.google.android.gms.common.b_2.CREATOR);
                    connectionResult = result;
                    break;
                case 3:
                    resolution = (V_2) U2.b_2.o(in, readUnsignedShort, V_2.CREATOR);
                    break;
                // Ids other than 1 to 3 go to L so that reading continues to end.
                default:
                    U2.b_2.L(in, readUnsignedShort);
                    break;
            }
        }
        U2.b_2.u(in, end);
        return new SignInResponse(versionCode, connectionResult, resolution);
    }

    @Override

    public final Object[] newArray(int size) {
        return new SignInResponse[size];
    }
}
