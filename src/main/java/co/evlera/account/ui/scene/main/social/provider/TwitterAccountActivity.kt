package co.evlera.account.ui.scene.main.social.provider

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import be.d_2
import be.h_2
import app.tasks.z_2
import co.evlera.account.R
import co.evlera.account.extension.showToast
import co.evlera.account.external.social.TwitterAccount
import co.evlera.account.util.Logx
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import app.dispatch.n_2
import ld.f_2
import td.g_2

/**
 * Signs in through the twitter.com provider, then runs a follow-up call with the additional user
 * info. The token and name from that call go back to the caller.
 */
class TwitterAccountActivity : n_2(),
                               OnSuccessListener<d_2>,
                               OnFailureListener {

    val providerBuilder: be.n_2 = f_2.h("twitter.com")

    private fun onAuthComplete(authResult: d_2, authResultTask: Task<*>) {
        if (authResultTask.isSuccessful) {
            // The cast assumes the follow-up result is an h_2; any other type throws
            // ClassCastException.
            val token = (authResultTask.result as h_2).a
            val name = (authResult as z_2).b?.c?.d
            FirebaseAuth.getInstance().b()
            // A null or blank token finishes without RESULT_OK, so the caller sees a canceled
            // result.
            if (!token.isNullOrBlank()) {
                setResult(Activity.RESULT_OK, Intent()
                        .putExtra(INTENT_EXTRA_DATA_ID_TOKEN, token)
                        .putExtra(INTENT_EXTRA_DATA_NAME, name))
            }

            finish()
        } else {
            Logx.e(authResultTask.exception)
            showToast(authResultTask.exception?.message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.wa_hold, R.anim.wa_hold)
        super.onCreate(savedInstanceState)

        val twitterAccount: TwitterAccount? =
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra(INTENT_EXTRA_DATA_TWITTER_ACCOUNT, TwitterAccount::class.java)
                } else {
                    intent.getParcelableExtra<TwitterAccount>(INTENT_EXTRA_DATA_TWITTER_ACCOUNT)
                }

        val auth = FirebaseAuth.getInstance()
        // A pending sign-in is only reused within an hour of its start
        val pendingAuthState = auth.n.a
        val pendingElapsed = System.currentTimeMillis() - pendingAuthState.b
        // 3600000 ms is 60 × 60 × 1000, so only a sign-in started under an hour ago is reattached.
        val pendingTask = if (pendingElapsed < 3600000L) pendingAuthState.a else null
        pendingTask?.apply {
            addOnSuccessListener(this@TwitterAccountActivity)
                    .addOnFailureListener(this@TwitterAccountActivity)
            // Returning keeps a second sign-in from starting over the pending one.
            return
        }

        auth.c(this, f_2(providerBuilder.a))
                .addOnSuccessListener(this)
                .addOnFailureListener(this)
    }

    override fun onSuccess(authResult: d_2) {
        val signInResult = (authResult as z_2)
        val additionalUserInfo = signInResult.b
        // Without additional user info there is no follow-up task, so onAuthComplete is never
        // called.
        val authResultTask = when (additionalUserInfo) {
            null -> null
            else -> {
                // The FirebaseAuth instance comes from a field of the additional user info, not
                // the default instance.
                FirebaseAuth.getInstance(g_2.e(additionalUserInfo.d))
                        .g(additionalUserInfo, false)
            }
        }

        authResultTask?.addOnCompleteListener {
            onAuthComplete(authResult, it)
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the exit transition is overridden too.
        overridePendingTransition(R.anim.wa_hold, R.anim.wa_hold)
    }

    override fun onFailure(e: Exception) {
        Logx.e(e)
        showToast(e.message)
        finish()
    }

    companion object {
        const val INTENT_EXTRA_DATA_TWITTER_ACCOUNT = "twitterAccount"
        const val INTENT_EXTRA_DATA_ID_TOKEN = "idToken"
        const val INTENT_EXTRA_DATA_NAME = "name"

        @JvmStatic
        fun newInstance(context: Context, twitterAccount: TwitterAccount): Intent {
            return Intent(context, TwitterAccountActivity::class.java)
                    .putExtra(INTENT_EXTRA_DATA_TWITTER_ACCOUNT, twitterAccount)
        }
    }
}
