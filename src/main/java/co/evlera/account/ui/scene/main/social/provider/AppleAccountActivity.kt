/*
 * Signs the user in through Firebase with the Apple OAuth provider and returns the provider ID
 * token and display name to the calling screen as this activity's result. onCreate either
 * reattaches to a Firebase sign-in that is still pending or starts a new one, and registers this
 * activity as both the success and the failure listener. onSuccess takes the token from the OAuth
 * credential, signs the Firebase user out again and finishes. onFailure logs the error, shows its
 * message and finishes. Callers launch with the intent from newInstance and read the idToken and
 * name extras.
 */
package co.evlera.account.ui.scene.main.social.provider

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import co.evlera.account.R
import co.evlera.account.extension.showToast
import co.evlera.account.external.social.AppleAccount
import co.evlera.account.util.Logx
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthCredential
import com.google.firebase.auth.OAuthProvider
import androidx.appcompat.app.AppCompatActivity

class AppleAccountActivity : AppCompatActivity(),
                             OnSuccessListener<AuthResult>,
                             OnFailureListener {
    /**
     * Requests the email and name scopes from the apple.com provider, as a fresh ArrayList copy.
     */
    val providerBuilder: OAuthProvider.Builder =
            OAuthProvider.newBuilder("apple.com").apply {
                val data = arrayListOf("email", "name")
                setScopes(ArrayList(data))
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Uses the same wa_hold transition that finish applies, so entering and leaving share one
        // animation.
        overridePendingTransition(R.anim.wa_hold, R.anim.wa_hold)
        super.onCreate(savedInstanceState)

        // The class-typed getParcelableExtra overload exists only from API 33, so older levels
        // fall back to the generic form.
        val appleAccount: AppleAccount? =
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra(INTENT_EXTRA_DATA_APPLE_ACCOUNT, AppleAccount::class.java)
                } else {
                    intent.getParcelableExtra<AppleAccount>(INTENT_EXTRA_DATA_APPLE_ACCOUNT)
                }

        val auth = FirebaseAuth.getInstance()
        // A sign-in still pending is reattached rather than started again
        val pendingTask = auth.pendingAuthResult
        pendingTask?.apply {
            addOnSuccessListener(this@AppleAccountActivity)
                    .addOnFailureListener(this@AppleAccountActivity)
            return
        }

        // Starts the provider sign-in with the email and name scopes from providerBuilder. The
        // returned Task reports to onSuccess or onFailure on this activity.
        auth.startActivityForSignInWithProvider(this, providerBuilder.build())
                .addOnSuccessListener(this)
                .addOnFailureListener(this)
    }

    override fun onSuccess(authResult: AuthResult) {
        val signInResult = authResult
        // A token is read only when the credential is an OAuthCredential. A missing credential or
        // any other credential type gives null.
        val credentialIdToken = (signInResult.credential as? OAuthCredential)?.idToken
        // Logs only whether a token arrived and masks its value.
        Logx.xi("Apple credentialIdToken = ${if (credentialIdToken == null) "null" else "***"}")

        // With no token nothing is set, so finish hands the caller the default RESULT_CANCELED.
        if (credentialIdToken == null) {
            Logx.e("Apple 인증 실패 : IdToken is NULL")
        } else {
            val name = signInResult.user?.displayName
            // The name has already been copied, so the Firebase user can be signed out. After this
            // the result extras are the only carrier of the sign-in.
            FirebaseAuth.getInstance().signOut()
            // A blank token is treated like a missing one: no RESULT_OK is set before finish.
            if (!credentialIdToken.isBlank()) {
                setResult(Activity.RESULT_OK, Intent()
                        .putExtra(INTENT_EXTRA_DATA_ID_TOKEN, credentialIdToken)
                        .putExtra(INTENT_EXTRA_DATA_NAME, name))
            }
        }
        finish()
    }

    override fun finish() {
        super.finish()
        // Calling this after super.finish sets the exit animation on every close path: token set,
        // token missing, and failure.
        overridePendingTransition(R.anim.wa_hold, R.anim.wa_hold)
    }

    override fun onFailure(e: Exception) {
        Logx.e(e)
        // No result is set on failure, so the caller sees RESULT_CANCELED.
        showToast(e.message)
        finish()
    }

    companion object {
        /**
         * The idToken and name keys are the contract with the caller. appleAccount is only used on
         * the launch intent.
         */
        const val INTENT_EXTRA_DATA_APPLE_ACCOUNT = "appleAccount"
        const val INTENT_EXTRA_DATA_ID_TOKEN = "idToken"
        const val INTENT_EXTRA_DATA_NAME = "name"

        @JvmStatic
        fun newInstance(context: Context, appleAccount: AppleAccount): Intent {
            return Intent(context, AppleAccountActivity::class.java)
                    .putExtra(INTENT_EXTRA_DATA_APPLE_ACCOUNT, appleAccount)
        }
    }
}
