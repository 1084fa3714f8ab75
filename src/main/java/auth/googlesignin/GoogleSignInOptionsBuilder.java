/*
 * A mutable builder for GoogleSignInOptions. It is either empty or seeded by copying an existing
 * options object field by field. Settings are changed through the public fields, and build() then
 * adjusts the scope set and creates a new options object from the fields.
 */
package auth.googlesignin;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import util.Checks;

public final class GoogleSignInOptionsBuilder {
    /**
     * Kept as a set, so adding the same scope twice has no effect.
     */
    public HashSet scopes = new HashSet<>();
    public boolean offlineAccess;
    public boolean forceRefresh;
    public boolean tokenRequested;
    public String clientId;
    public Account account;
    public String domain;
    public HashMap extensions = new HashMap<>();
    public String sessionId;

    public GoogleSignInOptionsBuilder() {
    }

    /**
     * Rejects null through Checks.checkNotNull before reading any field. The scopes are copied
     * into a new HashSet, so edits here leave the source's collection alone.
     */
    public GoogleSignInOptionsBuilder(GoogleSignInOptions googleSignInOptions) {
        Checks.checkNotNull(googleSignInOptions);
        this.scopes = new HashSet<>(googleSignInOptions.c);
        this.offlineAccess = googleSignInOptions.f;
        this.forceRefresh = googleSignInOptions.g;
        this.tokenRequested = googleSignInOptions.e;
        this.clientId = googleSignInOptions.h;
        this.account = googleSignInOptions.d;
        this.domain = googleSignInOptions.i;
        this.extensions = GoogleSignInOptions.x(googleSignInOptions.j);
        this.sessionId = googleSignInOptions.k;
    }

    /**
     * build() edits this.scopes in place. A second call on the same builder starts from the
     * already-adjusted set.
     */
    public final GoogleSignInOptions build() {
        Scope scope = GoogleSignInOptions.p;
        // When the set holds GoogleSignInOptions.p, GoogleSignInOptions.o is dropped from it.
        if (this.scopes.contains(scope)) {
            Scope scope2 = GoogleSignInOptions.o;
            if (this.scopes.contains(scope2)) {
                this.scopes.remove(scope2);
            }
        }
        if (this.tokenRequested) {
            Account account = this.account;
            // When a token is requested, GoogleSignInOptions.n is added unless an account is set
            // and the scope set is empty.
            if (account == null || !this.scopes.isEmpty()) {
                this.scopes.add(GoogleSignInOptions.n);
            }
        }
        // The scopes are handed over as a new ArrayList, so later changes to the builder's set do
        // not reach the built options.
        return new GoogleSignInOptions(3, new ArrayList<>(this.scopes), this.account, this.tokenRequested, this.offlineAccess, this.forceRefresh, this.clientId, this.domain, this.extensions, this.sessionId);
    }
}
