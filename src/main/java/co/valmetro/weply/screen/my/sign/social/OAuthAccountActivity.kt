/*
 * Runs one provider sign-in through Firebase Auth and ends. onCreate starts the provider's flow
 * and registers this activity for both outcomes. onSuccess turns the result into the extras and
 * signs out of Firebase, while onFailure only logs. Either way the activity finishes, with
 * RESULT_OK only when a user id and a token both came back.
 */
package co.valmetro.weply.screen.my.sign.social

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import co.valmetro.weply.R
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthCredential
import com.google.firebase.auth.OAuthProvider
import logging.Logger2

/**
 * Signs in with a provider through Firebase Auth (OAuth) and hands the account to the sign screen:
 * "id", "token", "email" and the provider's secret under [secretExtra], with RESULT_OK. A refused
 * or cancelled sign-in closes with no result.
 */
abstract class OAuthAccountActivity(private val providerId: String, private val secretExtra: String) :
    ComponentActivity(), OnSuccessListener<AuthResult>, OnFailureListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.hold, R.anim.hold)
        super.onCreate(savedInstanceState)
        FirebaseAuth.getInstance().startActivityForSignInWithProvider(this, OAuthProvider.newBuilder(providerId).build())
            .addOnSuccessListener(this)
            .addOnFailureListener(this)
    }

    override fun onSuccess(result: AuthResult) {
        // A credential that is not an OAuthCredential leaves the token and the secret null.
        val credential = result.credential as? OAuthCredential
        val id = result.user?.uid
        // The access token is preferred, then the ID token; with neither, no result is set.
        val token = credential?.accessToken ?: credential?.idToken
        if (id != null && token != null) {
            setResult(Activity.RESULT_OK, Intent()
                .putExtra("id", id)
                .putExtra("token", token)
                .putExtra("email", result.user?.email)
                .putExtra(secretExtra, credential?.secret))
        }
        // Runs whether or not a result was set, so no Firebase user is kept after the extras are
        // taken.
        FirebaseAuth.getInstance().signOut()
        finish()
    }

    /**
     * A failed or cancelled flow sets no result, so the caller gets the default cancelled code.
     */
    override fun onFailure(e: Exception) {
        Logger2.error(e.toString())
        finish()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.hold)
    }
}
