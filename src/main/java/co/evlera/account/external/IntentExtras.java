/*
 * Pulls BridgeActivity's extras out of an Intent by fixed string keys, one method per extra. The
 * keys here must match those used when the intent was filled. The typed overloads return null when
 * a key is absent or its value is not of the given class. These class-typed Intent overloads were
 * added in Android API level 33.
 */
package co.evlera.account.external;

import android.content.Intent;

import co.evlera.account.external.model.IdentificationCategory;
import co.evlera.account.external.model.IdentificationSession;
import co.evlera.account.external.model.TermsCodeAndVersion;
import co.evlera.account.external.model.EvleraToken;
import co.evlera.account.external.social.SocialAccount;

import java.io.Serializable;
import java.util.ArrayList;

// Reads BridgeActivity's intent extras through the class-typed getters
public abstract class IntentExtras {
    public static Serializable getTarget(Intent intent) {
        // Target is a type nested in BridgeActivity's companion.
        return intent.getSerializableExtra("target", BridgeActivity.Companion.Target.class);
    }

    /**
     * Returns Object although the extra is read as a EvleraToken, so callers must cast.
     */
    public static Object getEvleraToken(Intent intent) {
        return intent.getParcelableExtra("evleraToken", EvleraToken.class);
    }

    public static ArrayList<SocialAccount> getSocialAccountList(Intent intent) {
        // The list comes back typed as SocialAccount, matching what the config's Builder collects.
        return intent.getParcelableArrayListExtra("socialAccountList", SocialAccount.class);
    }

    public static Serializable getIdentificationCategory(Intent intent) {
        return intent.getSerializableExtra("identificationCategory", IdentificationCategory.class);
    }

    public static Object getIdentificationSession(Intent intent) {
        return intent.getParcelableExtra("identificationSession", IdentificationSession.class);
    }

    public static ArrayList<TermsCodeAndVersion> getIdentificationTermsList(Intent intent) {
        return intent.getParcelableArrayListExtra("identificationTermsList", TermsCodeAndVersion.class);
    }

    public static Serializable getError(Intent intent) {
        // Reading with Exception.class accepts any Exception subclass stored under the error key.
        return intent.getSerializableExtra("error", Exception.class);
    }
}
