/*
 * Runs one Google sign-in and ends. onCreate builds the client and launches its intent, and the
 * launcher's callback reads the account, sets the result, signs the client out and finishes.
 * signInClient carries the client from the first step to the second.
 */
package co.valmetro.weply.screen.my.sign.social

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import co.valmetro.weply.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import logging.Logger2

/**
 * Signs in with Google (Google Sign-In, for the server client id R.string.sign_google_client_id)
 * and hands the account to the sign screen: "id", "token" (its ID token) and "email", with
 * RESULT_OK. A refused or cancelled sign-in closes with no result.
 */
class GoogleAccountActivity : ComponentActivity() {
    private var signInClient: GoogleSignInClient? = null

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started.
     */
    private val signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        try {
            // getResult throws ApiException when the sign-in failed or was cancelled, so that case
            // skips setResult.
            val account = GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
            // An account without an ID token sets no result either, and the caller sees the
            // default cancelled code.
            if (account?.idToken != null) {
                setResult(Activity.RESULT_OK, Intent()
                    .putExtra("id", account.id)
                    .putExtra("token", account.idToken)
                    .putExtra("email", account.email))
            }
        } catch (e: ApiException) {
            Logger2.error(e.toString())
        }
        // Runs on every path, success or not, so no account is left signed in on this client.
        signInClient?.signOut()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hold on both sides keeps the screen from animating, as finish does on the way out.
        overridePendingTransition(R.anim.hold, R.anim.hold)
        super.onCreate(savedInstanceState)
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.sign_google_client_id))
            .requestEmail()
            .build()
        signInClient = GoogleSignIn.getClient(this, options).apply { signInLauncher.launch(signInIntent) }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.hold)
    }
}
