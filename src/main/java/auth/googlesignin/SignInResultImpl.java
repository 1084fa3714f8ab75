/*
 * A Result that pairs a sign-in account with its Status. Only the status is exposed through
 * getStatus; the account is a public final field.
 */
package auth.googlesignin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;

public final class SignInResultImpl implements Result {
    public final Status status;
    public final GoogleSignInAccount account;

    /**
     * The account comes first and the status second, the reverse of the field order.
     */
    public SignInResultImpl(GoogleSignInAccount googleSignInAccount, Status status) {
        this.account = googleSignInAccount;
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
