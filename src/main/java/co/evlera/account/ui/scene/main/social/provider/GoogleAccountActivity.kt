/*
 * Runs Google Sign-In in its own activity and hands the account's ID token and display name back
 * to the caller as the activity result. onCreate reads the server client id from the GoogleAccount
 * extra, builds sign-in options that request an ID token for that id plus the email, creates the
 * client and launches its sign-in intent through signInLauncher. onSignInResult turns the returned
 * intent into a Task, extracts the token on success, signs the client out after a success or an
 * ApiException, and finishes. signInClient is the state shared between the two: it is set in
 * onCreate and used for sign-out when the result arrives.
 */
package co.evlera.account.ui.scene.main.social.provider

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import co.evlera.account.R
import co.evlera.account.external.social.GoogleAccount
import co.evlera.account.util.Logx
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import androidx.appcompat.app.AppCompatActivity

class GoogleAccountActivity : AppCompatActivity() {
    /**
     * Null until onCreate builds it. It is kept so onSignInResult signs out of the same client
     * that ran the sign-in.
     */
    var signInClient: GoogleSignInClient? = null
    /**
     * registerForActivityResult has to be called before the activity reaches STARTED. Registering
     * as a field initializer meets that rule, and every result is routed to onSignInResult.
     */
    var signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onSignInResult(it)
    }

    private fun onSignInResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Read the signed-in account and its status from the result intent
            val signInData = result.data
            // Missing data yields an internal error with no account. An account in the intent always
            // yields success, whatever status was stored next to it.
            val signInResult = if (signInData == null) {
                GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR)
            } else {
                val intentStatus = signInData.getParcelableExtra<Status>("googleSignInStatus")
                val intentAccount = signInData.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
                if (intentAccount == null) {
                    // With no account, the status stored in the intent is kept so the failure
                    // carries its real cause. If that status is also absent, an internal-error
                    // status is used instead.
                    GoogleSignInResult(null, intentStatus ?: Status.RESULT_INTERNAL_ERROR)
                } else {
                    GoogleSignInResult(intentAccount, Status.RESULT_SUCCESS)
                }
            }
            val status = signInResult.status
            val signedInAccount = signInResult.signInAccount
            // Only a successful status together with an account becomes a successful task;
            // anything else becomes a failed task built from the status.
            val signInAccountTask: Task<GoogleSignInAccount> =
                    if (status.isSuccess && signedInAccount != null) {
                        Tasks.forResult(signedInAccount)
                    } else {
                        // The failed task carries an ApiException built from the status, so
                        // getResult below rethrows it with its status code.
                        Tasks.forException(ApiExceptionUtil.fromStatus(status))
                    }
            try {
                // getResult returns the account for a successful task and throws ApiException for
                // a failed one. This sends every non-success case into the catch block.
                signInAccountTask.getResult(ApiException::class.java)?.run {
                    val idToken = this.idToken
                    val name = this.displayName
                    // The client is signed out only after the token and name are copied, so both
                    // survive in the result intent.
                    signInClient?.signOut()
                    // For a null or blank token no RESULT_OK is set, and the caller gets
                    // RESULT_CANCELED when finish runs.
                    if (!idToken.isNullOrBlank()) {
                        val data = Intent().putExtra(INTENT_EXTRA_DATA_ID_TOKEN, idToken).putExtra(
                            INTENT_EXTRA_DATA_NAME, name)
                        setResult(Activity.RESULT_OK, data)
                    }

                    finish()
                }
            } catch (e: ApiException) {
                // On failure the exception is logged and the client signed out before finishing,
                // and the result is left unset.
                Logx.e(e)
                signInClient?.signOut()
                signInClient?.signOut()
                finish()
            }
        } else {
            // For a result code other than OK, such as the user leaving the sign-in screen, the
            // activity finishes without setResult and the caller sees RESULT_CANCELED.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.wa_hold, R.anim.wa_hold)
        super.onCreate(savedInstanceState)

        val googleAccount: GoogleAccount? =
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra(INTENT_EXTRA_DATA_GOOGLE_ACCOUNT, GoogleAccount::class.java)
                } else {
                    intent.getParcelableExtra<GoogleAccount>(INTENT_EXTRA_DATA_GOOGLE_ACCOUNT)
                }

        val googleAuthId = googleAccount?.serverClientId
        // Without a non-blank server client id, a RuntimeException ends onCreate before any client
        // is created or sign-in launched.
        require(googleAuthId != null && !googleAuthId.isBlank()) {
            throw RuntimeException("GoogleAuthId is null or blank")
        }

        // Default sign-in options extended with the server client id and the email scope
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(googleAuthId)
                .requestEmail()
                .build()

        // The sign-in screen opens straight away. Its outcome returns through signInLauncher to
        // onSignInResult, which relies on signInClient having been assigned here.
        signInClient = GoogleSignIn.getClient(this, gso).apply {
            signInLauncher.launch(signInIntent)
        }
    }

    override fun finish() {
        super.finish()
        // Applies wa_hold as the exit animation on every path that finishes this activity.
        overridePendingTransition(R.anim.wa_hold, R.anim.wa_hold)
    }

    companion object {
        const val INTENT_EXTRA_DATA_GOOGLE_ACCOUNT = "googleAccount"
        /**
         * These result keys match the Apple and Twitter activities, so a caller reads every
         * provider's result the same way.
         */
        const val INTENT_EXTRA_DATA_ID_TOKEN = "idToken"
        const val INTENT_EXTRA_DATA_NAME = "name"

        @JvmStatic
        fun newInstance(context: Context, googleAccount: GoogleAccount): Intent {
            return Intent(context, GoogleAccountActivity::class.java)
                    .putExtra(INTENT_EXTRA_DATA_GOOGLE_ACCOUNT, googleAccount)
        }
    }
}
