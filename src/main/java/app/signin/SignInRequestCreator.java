package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds SignInRequest from a parcel written by its writeToParcel. Fields may arrive in any
 * order.
 */
public final class SignInRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int versionCode = 0;
        // A missing field leaves versionCode at 0 and accountRecord at null.
        zat accountRecord = null;

        int end = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < end) {
            int readUnsignedShort = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(readUnsignedShort)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(in, readUnsignedShort);
                    break;
                case 2:
                    accountRecord = (zat) SafeParcelReader.createParcelable(in, readUnsignedShort, zat.CREATOR);
                    break;
                // Ids other than 1 and 2 go to skipUnknownField so the loop keeps reaching end.
                default:
                    SafeParcelReader.skipUnknownField(in, readUnsignedShort);
                    break;
            }

        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new SignInRequest(versionCode, accountRecord);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInRequest[size];
    }
}
