/*
 * Signs the user in through Firebase with the Twitter OAuth provider and returns a Firebase user
 * ID token and display name to the caller as the activity result. onCreate reattaches to a pending
 * sign-in or starts a new one, with this activity as listener. After a successful sign-in,
 * onSuccess asks the signed-in user for an ID token. onAuthComplete runs when that request
 * completes: it reads the token, signs out of Firebase, sets the result and finishes. A failed
 * sign-in or token request logs the error, shows its message and finishes with no result set.
 */
package co.evlera.account.ui.scene.main.social.provider

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import co.evlera.account.R
import co.evlera.account.extension.showToast
import co.evlera.account.external.social.TwitterAccount
import co.evlera.account.util.Logx
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.OAuthProvider
import androidx.appcompat.app.AppCompatActivity

class TwitterAccountActivity : AppCompatActivity(),
                               OnSuccessListener<AuthResult>,
                               OnFailureListener {

    /**
     * No scopes are requested here. build() runs once per new sign-in in onCreate.
     */
    val providerBuilder: OAuthProvider.Builder = OAuthProvider.newBuilder("twitter.com")

    /**
     * authResult is the original sign-in, kept for the display name. authResultTask is the
     * ID-token request whose outcome decides the branch.
     */
    private fun onAuthComplete(authResult: AuthResult, authResultTask: Task<*>) {
        if (authResultTask.isSuccessful) {
            // The cast assumes the follow-up result is a GetTokenResult; any other type throws
            // ClassCastException.
            val token = (authResultTask.result as GetTokenResult).token
            val name = authResult.user?.displayName
            // The name is read first, then the Firebase user is signed out, so once the token is
            // handed over nothing stays signed in.
            FirebaseAuth.getInstance().signOut()
            // For a null or blank token RESULT_OK is skipped, and the caller gets RESULT_CANCELED
            // from finish.
            if (!token.isNullOrBlank()) {
                setResult(Activity.RESULT_OK, Intent()
                        .putExtra(INTENT_EXTRA_DATA_ID_TOKEN, token)
                        .putExtra(INTENT_EXTRA_DATA_NAME, name))
            }
        } else {
            // If the token request fails, its exception is logged and its message shown, then the
            // code falls through to finish with no result.
            Logx.e(authResultTask.exception)
            showToast(authResultTask.exception?.message)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.wa_hold, R.anim.wa_hold)
        super.onCreate(savedInstanceState)

        val twitterAccount: TwitterAccount? =
                if (Build.VERSION.SDK_INT >= 33) {
                    // The class-typed getParcelableExtra overload exists only from API 33, so
                    // older levels use the generic form.
                    intent.getParcelableExtra(INTENT_EXTRA_DATA_TWITTER_ACCOUNT, TwitterAccount::class.java)
                } else {
                    intent.getParcelableExtra<TwitterAccount>(INTENT_EXTRA_DATA_TWITTER_ACCOUNT)
                }

        val auth = FirebaseAuth.getInstance()
        // A sign-in still pending is reattached rather than started again
        val pendingTask = auth.pendingAuthResult
        pendingTask?.apply {
            addOnSuccessListener(this@TwitterAccountActivity)
                    .addOnFailureListener(this@TwitterAccountActivity)
            return
        }

        // Starts the provider sign-in. Its task reports to onSuccess or onFailure on this
        // activity.
        auth.startActivityForSignInWithProvider(this, providerBuilder.build())
                .addOnSuccessListener(this)
                .addOnFailureListener(this)
    }

    override fun onSuccess(authResult: AuthResult) {
        val signInResult = authResult
        val additionalUserInfo = signInResult.user
        // getIdToken(false) does not force a refresh, so Firebase may return a cached token that
        // is still valid.
        val authResultTask = when (additionalUserInfo) {
            null -> null
            else -> {
                additionalUserInfo.getIdToken(false)
            }
        }

        // The complete listener fires for both success and failure, so onAuthComplete handles both
        // outcomes.
        authResultTask?.addOnCompleteListener {
            onAuthComplete(authResult, it)
        }
    }

    override fun finish() {
        super.finish()
        // Sets wa_hold as the exit animation on every finish path, to match the enter transition
        // in onCreate.
        overridePendingTransition(R.anim.wa_hold, R.anim.wa_hold)
    }

    override fun onFailure(e: Exception) {
        // A sign-in failure leaves the result unset, so the caller sees RESULT_CANCELED.
        Logx.e(e)
        showToast(e.message)
        finish()
    }

    companion object {
        const val INTENT_EXTRA_DATA_TWITTER_ACCOUNT = "twitterAccount"
        /**
         * The idToken and name keys carry the result back. twitterAccount is only used on the
         * launch intent built by newInstance.
         */
        const val INTENT_EXTRA_DATA_ID_TOKEN = "idToken"
        const val INTENT_EXTRA_DATA_NAME = "name"

        @JvmStatic
        fun newInstance(context: Context, twitterAccount: TwitterAccount): Intent {
            return Intent(context, TwitterAccountActivity::class.java)
                    .putExtra(INTENT_EXTRA_DATA_TWITTER_ACCOUNT, twitterAccount)
        }
    }
}
