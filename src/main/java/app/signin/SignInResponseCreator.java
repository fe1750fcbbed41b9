package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds SignInResponse field by field until the end position, in whatever order the ids arrive.
 */
public final class SignInResponseCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        zav resolution = null;
        int versionCode = 0;
        // An absent field keeps its default: 0 for versionCode and null for either object.
        com.google.android.gms.common.ConnectionResult connectionResult = null;

        int end = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < end) {
            int readUnsignedShort = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(readUnsignedShort)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(in, readUnsignedShort);
                    break;
                case 2:
                    com.google.android.gms.common.ConnectionResult result = (com.google.android.gms.common.ConnectionResult) SafeParcelReader.createParcelable(in, readUnsignedShort, com.google.android.gms.common.ConnectionResult.CREATOR);
                    connectionResult = result;
                    break;
                case 3:
                    resolution = (zav) SafeParcelReader.createParcelable(in, readUnsignedShort, zav.CREATOR);
                    break;
                // Ids other than 1 to 3 go to skipUnknownField so that reading continues to end.
                default:
                    SafeParcelReader.skipUnknownField(in, readUnsignedShort);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new SignInResponse(versionCode, connectionResult, resolution);
    }

    @Override

    public final Object[] newArray(int size) {
        return new SignInResponse[size];
    }
}
