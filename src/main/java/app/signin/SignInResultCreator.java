/*
 * Rebuilds a SignInResultResponse from a safe parcel. Until the end given by the object header, it
 * reads field 1 as the version code, field 2 as the status code and field 3 as an Intent. The
 * status code then decides getStatus on the result.
 */
package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        Intent data = null;
        int versionCode = 0;
        // A parcel without field 2 leaves statusCode at 0, which SignInResultResponse.getStatus
        // maps to RESULT_SUCCESS.
        int statusCode = 0;

        int end = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(in, header);
                    break;
                case 2:
                    statusCode = SafeParcelReader.readInt(in, header);
                    break;
                case 3:
                    data = SafeParcelReader.createParcelable(in, header, Intent.CREATOR);
                    break;
                // Ids other than 1 to 3 go to skipUnknownField, so the loop keeps moving toward end.
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // ensureAtEnd confirms the last read stopped exactly at end.
        SafeParcelReader.ensureAtEnd(in, end);
        return new SignInResultResponse(versionCode, statusCode, data);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInResultResponse[size];
    }
}
