package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Mirrors AccountListResponse.writeToParcel: id 1 is the list and id 2 is the string.
 */
public final class AccountListResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        String str = null;
        // If id 1 never appears, the list stays null. An absent message also stays null.
        ArrayList accs = null;
        int end = U2.b_2.M(in);
        while (in.dataPosition() < end) {
            int readUnsignedShort = U2.b_2.D(in);
            switch (U2.b_2.v(readUnsignedShort)) {
                case 1:
                    accs = U2.b_2.r(in, readUnsignedShort);
                    break;
                case 2:
                    str = U2.b_2.p(in, readUnsignedShort);
                    break;
                default:
                    // Ids other than 1 and 2 go to L so that reading continues to end.
                    U2.b_2.L(in, readUnsignedShort);
                    break;
            }
        }
        U2.b_2.u(in, end);
        return new AccountListResponse(accs, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AccountListResponse[size];
    }
}
