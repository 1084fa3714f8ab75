package co.evlera.account.ui.scene.main.social.provider

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import co.evlera.account.R
import co.evlera.account.external.social.GoogleAccount
import co.evlera.account.util.Logx
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import d.c_2
import app.dispatch.n_2
import app.dispatch2.d0_2
import auth.googlesignin.a_2
import vb.j_2

/**
 * Builds a sign-in client for the server client id passed in the intent and launches its sign-in
 * intent. The id token and name are returned to the caller.
 */
class GoogleAccountActivity : n_2() {
    var signInClient: a_2? = null
    /**
     * Registered as a property initializer so the launcher exists before the activity is STARTED,
     * as the activity-result API requires.
     */
    var signInLauncher = registerForActivityResult(c_2()) {
        onSignInResult(it)
    }

    private fun onSignInResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Read the signed-in account and its status from the result intent
            val signInData = result.data
            // Missing data yields Status.i with no account. An account in the intent always yields
            // Status.g, whatever status was stored next to it.
            val signInResult = if (signInData == null) {
                ub.c_2(null, Status.i)
            } else {
                val intentStatus = signInData.getParcelableExtra<Status>("googleSignInStatus")
                val intentAccount = signInData.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
                if (intentAccount == null) {
                    ub.c_2(null, intentStatus ?: Status.i)
                } else {
                    ub.c_2(intentAccount, Status.g)
                }
            }
            val status = signInResult.b
            val signedInAccount = signInResult.c
            // Only a status passing w() together with an account becomes a successful task;
            // anything else becomes a failed task built from the status.
            val signInAccountTask: Task<GoogleSignInAccount> =
                    if (status.w() && signedInAccount != null) {
                        Tasks.forResult(signedInAccount)
                    } else {
                        Tasks.forException(fc.a_2.k(status))
                    }
            try {
                // getResult rethrows the task's failure as ApiException, which the catch below
                // handles.
                signInAccountTask.getResult(ApiException::class.java)?.run {
                    val idToken = d
                    val name = f
                    // The client is signed out on both the success path and the ApiException path.
                    signInClient?.signOut()
                    // A null or blank token finishes without RESULT_OK, leaving the result
                    // canceled.
                    if (!idToken.isNullOrBlank()) {
                        val data = Intent().putExtra(INTENT_EXTRA_DATA_ID_TOKEN, idToken).putExtra(
                            INTENT_EXTRA_DATA_NAME, name)
                        setResult(Activity.RESULT_OK, data)
                    }

                    finish()
                }
            } catch (e: ApiException) {
                Logx.e(e)
                signInClient?.signOut()
                signInClient?.signOut()
                finish()
            }
        } else {
            // A canceled picker just closes without setting a result.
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
        // The message block throws its own RuntimeException, so a missing or blank serverClientId
        // fails with that instead of IllegalArgumentException.
        require(googleAuthId != null && !googleAuthId.isBlank()) {
            throw RuntimeException("GoogleAuthId is null or blank")
        }

        // Default sign-in options extended with the server client id and the email scope
        val defaultOptions = GoogleSignInOptions.l
        d0_2.m(defaultOptions)
        val scopes = HashSet(defaultOptions.c)
        val existingServerClientId = defaultOptions.h
        val account = defaultOptions.d
        d0_2.i(googleAuthId)
        // Passes when the defaults name no server client id or the same one; a different one fails
        // the check.
        d0_2.d("two different server client ids provided",
                existingServerClientId == null || existingServerClientId == googleAuthId)
        scopes.add(GoogleSignInOptions.m)
        if (scopes.contains(GoogleSignInOptions.p)) {
            val scope = GoogleSignInOptions.o
            if (scopes.contains(scope)) {
                scopes.remove(scope)
            }
        }
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.n)
        }
        // Fields not set here are copied from defaultOptions. The scopes go in as a fresh
        // ArrayList copy of the edited set, and the server client id is googleAuthId.
        val gso = GoogleSignInOptions(3, ArrayList(scopes), account, true, defaultOptions.f, defaultOptions.g,
                googleAuthId, defaultOptions.i, GoogleSignInOptions.x(defaultOptions.j), defaultOptions.k)

        val signInApi = ob.b_2.b
        val exceptionMapper = com.google.android.gms.common.api.internal.d_2(0)
        val settingsBuilder = oa.d_2(11, 0)
        settingsBuilder.c = exceptionMapper
        val looper = mainLooper
        // A null looper fails this check with the given message before it reaches the settings.
        d0_2.l(looper, "Looper must not be null.")
        settingsBuilder.d = looper
        val settings = settingsBuilder.b()

        signInClient = a_2(this, this, signInApi, gso, settings).apply {
            val appContext = applicationContext
            // The sign-in intent depends on the client's implementation mode
            val mode = c()
            // A mode of 0 throws NullPointerException before any intent is built.
            if (mode == 0) {
                throw NullPointerException()
            }
            // Modes are one-based: mode 3 takes the APPAUTH_SIGN_IN fallback, mode 4 the plain
            // intent, and any other value the NO_IMPL intent.
            val signInIntent: Intent = when (mode - 1) {
                2 -> {
                    val options = apiOptions as GoogleSignInOptions
                    j_2.a.a("getFallbackSignInIntent()")
                    val fallbackIntent = j_2.a(appContext, options)
                    fallbackIntent.action = "com.google.android.gms.auth.APPAUTH_SIGN_IN"
                    fallbackIntent
                }
                3 -> j_2.a(appContext, apiOptions as GoogleSignInOptions)
                else -> {
                    val options = apiOptions as GoogleSignInOptions
                    j_2.a.a("getNoImplementationSignInIntent()")
                    val noImplIntent = j_2.a(appContext, options)
                    noImplIntent.action = "com.google.android.gms.auth.NO_IMPL"
                    noImplIntent
                }
            }
            // The outcome comes back through signInLauncher to onSignInResult.
            signInLauncher.launch(signInIntent)
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.wa_hold, R.anim.wa_hold)
    }

    companion object {
        const val INTENT_EXTRA_DATA_GOOGLE_ACCOUNT = "googleAccount"
        const val INTENT_EXTRA_DATA_ID_TOKEN = "idToken"
        const val INTENT_EXTRA_DATA_NAME = "name"

        @JvmStatic
        fun newInstance(context: Context, googleAccount: GoogleAccount): Intent {
            return Intent(context, GoogleAccountActivity::class.java)
                    .putExtra(INTENT_EXTRA_DATA_GOOGLE_ACCOUNT, googleAccount)
        }
    }
}
