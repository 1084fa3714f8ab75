/*
 * Hosts the account sign-in and sign-up flow inside a navigation host and returns the resulting
 * token pair to the caller. onCreate reads the social account list from the launch intent, hands
 * it to MainViewModel, and collects the title bar state, shared events and loading flag for as
 * long as the activity is started. Each title bar state also sets backPressMode, which decides
 * what the system back key, the title bar back button and the close button do. System back presses
 * go through throttleFlow, and a sign-in success event ends the activity with RESULT_OK.
 */
package co.evlera.account.ui.scene.main

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import co.evlera.account.R
import co.evlera.account.databinding.WaActivityMainBinding
import co.evlera.account.extension.dataStore
import co.evlera.account.extension.hideProgress
import co.evlera.account.extension.repeatOnStarted
import co.evlera.account.extension.showProgress
import co.evlera.account.extension.showToast
import co.evlera.account.extension.throttleFirst
import co.evlera.account.external.IntentExtras
import co.evlera.account.external.model.EvleraToken
import co.evlera.account.external.social.SocialAccount
import co.evlera.account.repository.local.LocalRepositoryImpl
import co.evlera.account.repository.remote.UserRepositoryImpl
import co.evlera.account.ui.base.BaseActivity
import co.evlera.account.ui.scene.main.TitleBarViewState.BackPressMode
import co.evlera.account.ui.scene.main.TitleBarViewState.BackPressMode.BACK_TO_CANCEL_CONFIRM
import co.evlera.account.ui.scene.main.TitleBarViewState.BackPressMode.BACK_TO_CANCEL_SIGNUP
import co.evlera.account.ui.scene.main.TitleBarViewState.BackPressMode.BACK_TO_CLOSE
import co.evlera.account.ui.scene.main.TitleBarViewState.BackPressMode.BACK_TO_PREVIOUS
import co.evlera.account.ui.widget.TitleBarView
import co.evlera.account.ui.widget.simpledialog.SimpleDialog
import co.evlera.account.ui.widget.simpledialog.extra.Builder
import co.evlera.account.util.Logx
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Needed because the pre-API-33 path reads the list with the deprecated
 * getParcelableArrayListExtra.
 */
@Suppress("DEPRECATION")
class MainActivity : BaseActivity() {

    companion object {
        /**
         * onCreate uses the same key below API 33 to read back the list that newInstance stores.
         */
        private const val INTENT_EXTRA_SOCIAL_ACCOUNT_LIST = "socialAccountList"
        const val INTENT_EXTRA_EVLERA_TOKEN = "evleraToken"

        @JvmStatic
        fun newInstance(
            context: Context,
            socialAccountList: ArrayList<SocialAccount>?,
        ): Intent {
            return Intent(context, MainActivity::class.java)
                .putExtra(INTENT_EXTRA_SOCIAL_ACCOUNT_LIST, socialAccountList)
        }
    }

    lateinit var viewBinding: WaActivityMainBinding
    lateinit var viewModel: MainViewModel

    private lateinit var backPressedCallback: OnBackPressedCallback
    /**
     * Starts as BACK_TO_PREVIOUS and keeps that value until the first title bar state arrives and
     * replaces it in setTitleBarView.
     */
    var backPressMode: BackPressMode = BACK_TO_PREVIOUS
    /**
     * Carries back-press actions to the single collector started at the end of onCreate, which
     * runs them through throttleFirst(500).
     */
    val throttleFlow = MutableSharedFlow<() -> Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = WaActivityMainBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        val intentExtras: Intent = intent
        val socialAccountList =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                IntentExtras.getSocialAccountList(intentExtras)
            else intentExtras.getParcelableArrayListExtra(INTENT_EXTRA_SOCIAL_ACCOUNT_LIST)

        viewBinding.titleBarView.listener = (object : TitleBarView.OnTitleBarViewListener {
            // Unlike the system back key, the title bar button calls handleBackPressed directly
            // without going through throttle, and then notifies the ViewModel.
            override fun onBackClick() {
                handleBackPressed()
                viewModel.emitTitleBarBackClickEvent()
            }

            override fun onCloseClick() {
                onClosePressed()
                viewModel.emitTitleBarCloseClickEvent()
            }
        })

        // The factory receives a remote user repository and a local repository built on this
        // activity's dataStore.
        viewModel = ViewModelProvider(
            this,
            MainViewModelFactory(
                UserRepositoryImpl(),
                LocalRepositoryImpl(dataStore),
            ),
        )[MainViewModel::class.java]

        viewModel.setSocialAccountList(socialAccountList) // MEMO: 전달받은 데이터는 즉시 ViewModel 에 전달 후 재사용하지 않는다.
        repeatOnStarted {
            viewModel.titleBarViewState.collect {
                setTitleBarView(it)
            }
        }

        repeatOnStarted {
            viewModel.sharedEvent.collect { handleSharedEvent(it) }
        }
        repeatOnStarted {
            viewModel.isLoading.collect {
                showLoading(it)
            }
        }

        // Enabled from the start, so this callback handles every system back press and the default
        // behaviour never runs.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                throttle { handleBackPressed() }
            }
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        throttleFlow
            .throttleFirst(500)
            .onEach { it.invoke() }
            .catch { Logx.e(it) }
            .launchIn(lifecycleScope)
    }

    /**
     * A null or blank message shows no toast. Stored user data is cleared before navigating.
     */
    fun cancelSignUp(message: String? = null) {
        if (!message.isNullOrBlank())
            showToast(message)

        viewModel.clearUserData()

        val destinationId = R.id.waHomeFragment
        try {
            // Pops the back stack up to and including waHomeFragment and opens it again as a
            // single top destination, so only one copy of the home screen remains.
            val navOptions = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(destinationId, true)
                .build()
            Navigation.findNavController(this, R.id.nav_host_fragment)
                .navigate(destinationId, null, navOptions)
        } catch (e: Exception) {
            Logx.e(e)
        }
    }

    private fun handleBackPressed() {
        // Example: in BACK_TO_CANCEL_CONFIRM, a back press opens the confirmation dialog and keeps
        // the user on the current screen until they answer.
        when (backPressMode) {
            BACK_TO_PREVIOUS -> navigateUp()
            BACK_TO_CLOSE -> finish()
            BACK_TO_CANCEL_CONFIRM -> showCancelConfirmDialog()
            BACK_TO_CANCEL_SIGNUP -> {
                cancelSignUp()
            }
        }
    }

    private fun handleSharedEvent(event: SharedEvent) {
        when (event) {
            is SharedEvent.SignInSuccess -> {
                processSignInSuccessResult(
                    event.accessToken,
                    event.refreshToken,
                )
            }
            else -> {}
        }
    }

    //region BackPressed / ClosePressed / CancelConfirm Dialog
    private fun navigateUp() {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        navController.navigateUp()
    }

    private fun onClosePressed() {
        // Only BACK_TO_CANCEL_CONFIRM asks for confirmation. Every other mode,
        // BACK_TO_CANCEL_SIGNUP included, finishes the activity at once.
        when (backPressMode) {
            BACK_TO_CANCEL_CONFIRM -> showCancelConfirmDialog()
            else -> finish()
        }
    }

    private fun showCancelConfirmDialog() {
        // The dialog can be dismissed. Only the confirm button acts, and it calls cancelSignUp
        // without a message.
        Builder(this)
            .setCancelable(true)
            .setBtnConfirmText(getString(R.string.wa_common_yes))
            .onConfirm(object : SimpleDialog.OnButtonClickListener {
                override fun onClick(dialog: SimpleDialog) {
                    cancelSignUp()
                }
            })
            .setBtnCancelText(getString(R.string.wa_common_no))
            .setContent(getString(R.string.wa_message_cancel_process))
            .run {
                SimpleDialog(this)
            }.show()
    }

    //endregion

    //region TitleBar / LoadingProgress
    private fun setTitleBarView(state: TitleBarViewState) {
        backPressMode = state.backPressMode
        viewBinding.titleBarView.set(
            state.titleRes,
            state.showBackButton,
            state.showCloseButton,
            state.showLogo,
        )

        // INVISIBLE hides the bar but keeps its space in the layout, so the title bar does not
        // shift.
        viewBinding.progressBar.visibility = if (state.progress == null) View.INVISIBLE else View.VISIBLE
        state.progress?.let {
            // The bar animates from its current value to the new one, after converting the value
            // with toInt.
            ObjectAnimator.ofInt(viewBinding.progressBar, "progress", it.toInt())
                .start()
        }
    }

    /**
     * Either token may be null; both are passed unchanged into the EvleraToken.
     */
    private fun processSignInSuccessResult(accessToken: String?, refreshToken: String?) {
        // Callers read the token under INTENT_EXTRA_EVLERA_TOKEN.
        setResult(Activity.RESULT_OK, Intent().putExtra(INTENT_EXTRA_EVLERA_TOKEN, EvleraToken(accessToken, refreshToken)))
        // The result is set before finish so that the caller receives it.
        finish()
    }
    //endregion

    //region Utils
    private fun throttle(function: () -> Unit) {
        // emit is a suspending call, so it runs in a coroutine on lifecycleScope.
        lifecycleScope.launch {
            throttleFlow.emit(function)
        }
    }

    fun showLoading(isLoading: Boolean) {
        // Show and hide use the same fixed id, so a hide removes the indicator that the earlier
        // show created.
        val showId = "EvleraProgressHandler-Progress"
        if (isLoading) showProgress(showId) else hideProgress(showId)
    }
    //endregion
}
