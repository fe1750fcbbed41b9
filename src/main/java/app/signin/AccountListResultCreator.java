/*
 * Rebuilds an AccountListResponse from a safe parcel. It validates the object header to find where
 * the object ends, then reads each field header, keeping field 1 as the string list and field 2 as
 * the message. Finally it checks that the position lands exactly on that end.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class AccountListResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        String errorMessage = null;
        // A field absent from the parcel stays null in the result.
        ArrayList accounts = null;
        int end = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    accounts = SafeParcelReader.createStringList(in, header);
                    break;
                case 2:
                    errorMessage = SafeParcelReader.createString(in, header);
                    break;
                default:
                    // Ids other than 1 and 2 go to skipUnknownField so that reading continues to end.
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // ensureAtEnd checks that the reads finished exactly at end.
        SafeParcelReader.ensureAtEnd(in, end);
        return new AccountListResponse(accounts, errorMessage);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AccountListResponse[size];
    }
}
