/*
 * Acts as a short-lived bridge that turns an Intent from one of the companion newInstance
 * overloads into either a sign-in flow or an identification web view. It then reports the outcome
 * to the static listeners in EvleraAccountListener and finishes. onCreate reads the "target"
 * extra, asks BridgeViewModel for the SDK language, and runs the dispatch for each language value
 * it collects. The two launchers are registered when the activity is constructed; they receive the
 * child activity's result, turn its extras into listener calls and finish this activity. A
 * dispatch that throws, for example on a missing required extra, ends with RESULT_CANCELED and
 * calls no listener.
 */
package co.evlera.account.external

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import co.evlera.account.extension.dataStore
import co.evlera.account.extension.repeatOnCreated
import co.evlera.account.external.model.IdentificationCategory
import co.evlera.account.external.model.IdentificationSession
import co.evlera.account.external.model.TermsCodeAndVersion
import co.evlera.account.external.model.EvleraToken
import co.evlera.account.external.social.SocialAccount
import co.evlera.account.repository.local.LocalRepositoryImpl
import co.evlera.account.repository.remote.UserRepositoryImpl
import co.evlera.account.ui.scene.main.MainActivity
import co.evlera.account.ui.webview.identification.IdentificationWebViewActivity

/**
 * Covers the pre-API-33 getParcelableExtra, getSerializableExtra and getParcelableArrayListExtra
 * forms used in each version branch below.
 */
@Suppress("DEPRECATION")
internal class BridgeActivity : AppCompatActivity() {

    /**
     * Assigned at the start of onCreate before any use; it is built through BridgeViewModelFactory
     * so the ViewModelProvider can supply the constructor arguments.
     */
    private lateinit var viewModel: BridgeViewModel

    /**
     * registerForActivityResult must be called before the activity is started, so the launcher is
     * created in the field initializer rather than waiting until the language arrives.
     */
    private var signInLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                // A RESULT_OK result with no "evleraToken" extra calls no listener, but the
                // activity still finishes.
                val evleraToken = it.data?.let { data ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // API 33 and above use the type-safe overload; older versions fall back to
                        // the deprecated unchecked form.
                        data.getParcelableExtra("evleraToken", EvleraToken::class.java)
                    } else {
                        data.getParcelableExtra<EvleraToken>("evleraToken")
                    }
                }
                // When the token carries an exception, onError receives it and onSuccess is
                // skipped, because also returns the non-null exception; only a token whose
                // exception is null reaches onSuccess.
                evleraToken?.also { token ->
                    token.exception?.also { error ->
                        EvleraAccountListener.signInListener?.onError(error)
                    } ?: EvleraAccountListener.signInListener?.onSuccess(token)
                }
            } else {
                // Any result code other than RESULT_OK, including RESULT_CANCELED, is reported as
                // a cancel.
                EvleraAccountListener.signInListener?.onCancel()
            }
            // Runs for every result, so the bridge closes whenever the sign-in activity returns.
            finish()
        }

    private var identificationLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(StartActivityForResult()) {
            // 1000 is the result code for a failed identification
            if (it.resultCode == 1000) {
                // A missing extra, or one that is not an Exception, falls back to a generic
                // RuntimeException, so onError receives a non-null error.
                val error =
                    it.data?.let { data ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data.getSerializableExtra("error", Exception::class.java)
                        } else {
                            data.getSerializableExtra("error") as? Exception
                        }
                    } ?: RuntimeException("Fail to create identification session")

                EvleraAccountListener.identificationListener?.onError(error)
            } else {
                // Every other result code, RESULT_OK and RESULT_CANCELED alike, goes to onResult;
                // session is null when the child returned no data or no "identificationSession"
                // extra.
                val session = it.data?.let { data ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getParcelableExtra("identificationSession", IdentificationSession::class.java)
                    } else {
                        data.getParcelableExtra<IdentificationSession>("identificationSession")
                    }
                }

                EvleraAccountListener.identificationListener?.onResult(session)
            }
            finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory is given a non-null LocalRepositoryImpl over the context's dataStore, so the
        // view model does not fall back to EvleraService for the local repository.
        viewModel = ViewModelProvider(
            this,
            BridgeViewModelFactory(
                userRepository = UserRepositoryImpl(),
                localRepository = LocalRepositoryImpl(dataStore),
            )
        ).get(BridgeViewModel::class.java)

        // A missing or unreadable "target" leaves this null, and the when below then treats it the
        // same as SIGN_IN.
        val target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("target", Target::class.java)
        } else {
            intent.getSerializableExtra("target") as? Target
        }

        // Starts filling the language flow; its replay of 1 lets the collector below still receive
        // a value that was emitted before it subscribed.
        viewModel.getAccountSdkLanguage()
        repeatOnCreated {
            // The language value itself is unused, and an emission only gates the dispatch. Each
            // value collected runs the when again and launches the child activity again.
            viewModel.language.collect {
                try {
                    when (target) {
                        Target.CREATE_IDENTIFICATION_APP -> {
                            // A missing content extra becomes an empty string rather than aborting
                            // the flow.
                            val content =
                                intent.getStringExtra("identificationContent") ?: ""

                            // Category is required: a missing extra throws
                            // IllegalArgumentException, which the catch below turns into
                            // RESULT_CANCELED.
                            val category = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                intent.getSerializableExtra(
                                    "identificationCategory",
                                    IdentificationCategory::class.java
                                )
                            } else {
                                intent.getSerializableExtra("identificationCategory") as? IdentificationCategory
                            }) ?: throw IllegalArgumentException()

                            // A missing terms list is replaced by an empty ArrayList.
                            val termsList =
                                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    intent.getParcelableArrayListExtra(
                                        "identificationTermsList",
                                        TermsCodeAndVersion::class.java
                                    )
                                } else {
                                    intent.getParcelableArrayListExtra<TermsCodeAndVersion>("identificationTermsList")
                                }) ?: arrayListOf()

                            identificationLauncher?.launch(
                                IdentificationWebViewActivity.newInstance(
                                    this@BridgeActivity,
                                    category,
                                    content,
                                    termsList,
                                )
                            )
                        }

                        Target.OPEN_IDENTIFICATION_APP -> {
                            // Required, like category above; without it nothing is launched and
                            // the activity cancels.
                            val sessionId = intent.getStringExtra("identificationSessionId")
                                ?: throw IllegalArgumentException()
                            identificationLauncher?.launch(
                                IdentificationWebViewActivity.newInstance(
                                    this@BridgeActivity,
                                    sessionId,
                                )
                            )
                        }

                        else -> {
                            //Sign in
                            val socialAccountList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // May be null when the caller gave no list; it is passed unchanged
                                // to MainActivity.newInstance.
                                intent.getParcelableArrayListExtra("socialAccountList", SocialAccount::class.java)
                            } else {
                                intent.getParcelableArrayListExtra<SocialAccount>("socialAccountList")
                            }
                            signInLauncher?.launch(
                                MainActivity.newInstance(
                                    this@BridgeActivity,
                                    socialAccountList,
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Only the result code is set; no EvleraAccountListener callback fires on this
                    // path.
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
        }
    }

    companion object {
        /**
         * Kept from shrinking because its values travel as a Serializable extra and are read back
         * by class in onCreate.
         */
        @Keep
        internal enum class Target {
            SIGN_IN,
            CREATE_IDENTIFICATION_APP,
            OPEN_IDENTIFICATION_APP,
        }

        @JvmStatic
        fun newInstance(
            context: Context,
            socialAccountList: ArrayList<SocialAccount>,
        ): Intent {
            // NEW_TASK lets callers start the bridge from a non-Activity Context, such as an
            // application context.
            return Intent(context, BridgeActivity::class.java)
                .putExtra("target", Target.SIGN_IN)
                .putParcelableArrayListExtra("socialAccountList", socialAccountList)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        @JvmStatic
        fun newInstance(
            context: Context,
            category: IdentificationCategory,
            content: String,
            termsList: ArrayList<TermsCodeAndVersion>,
        ): Intent {
            // Builds the intent for the CREATE_IDENTIFICATION_APP branch; these keys must match
            // the ones onCreate reads.
            return Intent(context, BridgeActivity::class.java)
                .putExtra("target", Target.CREATE_IDENTIFICATION_APP)
                .putExtra("identificationCategory", category)
                .putExtra("identificationContent", content)
                .putParcelableArrayListExtra("identificationTermsList", termsList)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        @JvmStatic
        fun newInstance(context: Context, sessionId: String): Intent {
            // Supplies the session id that the OPEN_IDENTIFICATION_APP branch requires.
            return Intent(context, BridgeActivity::class.java)
                .putExtra("target", Target.OPEN_IDENTIFICATION_APP)
                .putExtra("identificationSessionId", sessionId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
