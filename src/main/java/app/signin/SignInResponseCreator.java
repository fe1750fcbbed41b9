/*
 * Rebuilds a SignInResponse from a safe parcel. It validates the header to learn the end position,
 * then loops over field headers, taking field 1 as the version code, field 2 as a ConnectionResult
 * and field 3 as the resolution. Because the loop switches on each id, fields may arrive in any
 * order.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInResponseCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        // Missing fields keep these defaults: version 0 and null for both parcelables.
        zav resolution = null;
        int versionCode = 0;
        com.google.android.gms.common.ConnectionResult connectionResult = null;

        int end = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(in, header);
                    break;
                case 2:
                    connectionResult = SafeParcelReader.createParcelable(in, header, com.google.android.gms.common.ConnectionResult.CREATOR);
                    break;
                case 3:
                    resolution = SafeParcelReader.createParcelable(in, header, zav.CREATOR);
                    break;
                // Ids other than 1 to 3 go to skipUnknownField so that reading continues to end.
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // Confirms the loop stopped exactly at end before the response is built.
        SafeParcelReader.ensureAtEnd(in, end);
        return new SignInResponse(versionCode, connectionResult, resolution);
    }

    @Override

    public final Object[] newArray(int size) {
        return new SignInResponse[size];
    }
}
