/*
 * Parcelable result carrying a list of account strings and an error message. writeToParcel stores
 * them as safe-parcel fields 1 and 2, and AccountListResultCreator reads them back by those ids.
 * getStatus derives a Status from the message alone.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class AccountListResponse extends AbstractSafeParcelable  implements com.google.android.gms.common.api.Result
{
    @Override
    public Status getStatus() {
        com.google.android.gms.common.api.Status status;
        // Status depends only on errorMessage: null gives RESULT_CANCELED, and any message gives
        // RESULT_SUCCESS.
        if (this.errorMessage != null) status = com.google.android.gms.common.api.Status.RESULT_SUCCESS;
        else status = com.google.android.gms.common.api.Status.RESULT_CANCELED;
        return status;

    }
    /**
     * Both values are stored as given. Either may be null, because the creator leaves an absent
     * field null.
     */
    public AccountListResponse(List<String> accounts, String errorMessage) {
        this.accounts = accounts;
        this.errorMessage = errorMessage;
    }

    public static final Parcelable.Creator<AccountListResponse> CREATOR = new AccountListResultCreator();

    private final List accounts;
    private final String errorMessage;
   

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Fields 1 and 2 must match the ids the creator switches on. The false argument writes no
        // field for a null value, and the creator reads that back as null.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeStringList(dest, 1, this.accounts, false);
        SafeParcelWriter.writeString(dest, 2, this.errorMessage, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
   
}
