/*
 * Rebuilds a SignInRequest from a safe parcel. It walks the field headers up to the end that the
 * object header gives, reading field 1 as the version code and field 2 as a parcelable account
 * record.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        // These defaults stand for absent fields: a parcel without field 1 yields versionCode 0,
        // and one without field 2 yields a null accountRecord.
        int versionCode = 0;
        zat accountRecord = null;

        int end = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(in, header);
                    break;
                case 2:
                    accountRecord = SafeParcelReader.createParcelable(in, header, zat.CREATOR);
                    break;
                // Ids other than 1 and 2 go to skipUnknownField so the loop keeps reaching end.
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }

        }
        // A parcel whose reads overran or stopped short of end fails here instead of producing a
        // request.
        SafeParcelReader.ensureAtEnd(in, end);
        return new SignInRequest(versionCode, accountRecord);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInRequest[size];
    }
}
