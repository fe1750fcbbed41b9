package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

/**
 * Parcelable that holds a list of account strings and an error message.
 */
public final class AccountListResponse extends U2.a_2  implements com.google.android.gms.common.api.k_2
{
    @Override
    public Status getStatus() {
        com.google.android.gms.common.api.Status status;
        // Status depends only on errorMessage: null gives Status.n, and any message gives
        // Status.f.
        if (this.errorMessage != null) status = com.google.android.gms.common.api.Status.f;
        else status = com.google.android.gms.common.api.Status.n;
        return status;

    }
    public AccountListResponse(List<String> list, String s1) {
        this.accounts = list;
        this.errorMessage = s1;
    }

    public static final Parcelable.Creator<AccountListResponse> CREATOR = new AccountListResultCreator();

    private final List accounts;
    private final String errorMessage;
   

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = U2.c_2.a(dest);
        // Ids 1 and 2 must match the cases in AccountListResultCreator.
        U2.c_2.G(dest, 1, this.accounts, false);
        U2.c_2.E(dest, 2, this.errorMessage, false);
        U2.c_2.b(dest, start);
    }
   
}
