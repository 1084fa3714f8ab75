/*
 * Shows a screen asking the user to confirm their email, repeatedly checks the user's status while
 * the screen is resumed, and moves on once the status reports the account as usable. The navArgs
 * nextAction value picks the button label, the title bar progress value and what backAction does
 * when verification completes. The fragment's own VerifyEmailViewModel handles polling, analytics
 * and social sign-up continuation, while getViewModel() holds the shared email, social data and
 * title bar. Polling starts in onResume and stops in onPause, on an active status, or when
 * Continue is pressed.
 */
package co.evlera.account.ui.scene.main.verify

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import co.evlera.account.R
import co.evlera.account.databinding.WaFragmentVerifyEmailBinding
import co.evlera.account.defines.VerifyEmailNext
import co.evlera.account.extension.dataStore
import co.evlera.account.extension.setOnClick
import co.evlera.account.repository.local.LocalRepositoryImpl
import co.evlera.account.repository.remote.UserRepositoryImpl
import co.evlera.account.ui.base.BaseMainFragment
import co.evlera.account.ui.base.BaseViewModelFactory
import co.evlera.account.ui.scene.main.Event
import co.evlera.account.ui.scene.main.TitleBarViewState
import co.evlera.account.ui.widget.simpledialog.SimpleDialog
import co.evlera.account.ui.widget.simpledialog.extra.Builder

class VerifyEmailFragment : BaseMainFragment<WaFragmentVerifyEmailBinding>(WaFragmentVerifyEmailBinding::inflate) {

    private val navArgs by navArgs<VerifyEmailFragmentArgs>()

    private lateinit var viewModel: VerifyEmailViewModel

    // Runs once the user's status shows the email as verified
    private var backAction: (() -> Unit)? = null

    /**
     * Overwritten from the navigation arguments in onViewCreated, so this default matters only
     * before the view exists.
     */
    private var nextAction = VerifyEmailNext.BACK_TO_LOGIN

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.UserStatusActive,
            is Event.UserStatusNoPassword -> {
                // Stopping the timer before backAction keeps later polls from running the same
                // navigation a second time.
                viewModel.pollingTimerStop()
                // backAction stays null when nextAction fell into the else branch, and then an
                // active status does nothing here.
                backAction?.invoke()
            }
            is Event.SignUpBySocialWithEmailSuccess -> {
                // Reached after backAction for SOCIAL_CONNECTION_TO_NEW_EMAIL has called
                // continueSignUpBySocialWithEmail.
                getViewModel().emitSignInSuccessEvent()
            }
            is Event.UserStatusEmailVerifyRequired -> {
                // The email is taken from the event, so the dialog resends to that address rather
                // than the shared one.
                val email = event.email
                val confirmRequest = object : SimpleDialog.OnButtonClickListener {
                    override fun onClick(dialog: SimpleDialog) {
                        getViewModel().resendVerifyEmail(email)
                    }
                }
                // If the fragment has no context, the dialog is simply not shown.
                context?.let {
                    Builder(it)
                        .setCancelable(true)
                        .setContent(getString(R.string.wa_verify_signup_not_complete))
                        .setBtnConfirmText(getString(R.string.wa_message_request_verification))
                        .setBtnCancelText(getString(R.string.wa_button_close))
                        .onConfirm(confirmRequest)
                        .let { builder -> SimpleDialog(builder).show() }
                }
            }
            is Event.ResendVerifyEmailSuccess -> showToastRes(R.string.wa_verify_signup_email_sent)
            is Event.UserStatusRetire,
            is Event.ProfileUpdateRequired,
            is Event.ServiceConnectionRequired,
            is Event.BackToLogin -> {
                // All of these statuses end the flow: the shared user data is cleared and the
                // stack returns to home.
                goToHome()
            }
            is Event.TitleBarCloseClick -> viewModel.onTitleBarCloseClick()
            is Event.TitleBarBackClick -> viewModel.onTitleBarBackClick()
            else -> super.handleEvent(event)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userRepository = UserRepositoryImpl()
        // Null when the fragment has no context; the factory then receives a null local
        // repository.
        val localRepository = context?.dataStore?.let { LocalRepositoryImpl(it) }
        val factory = BaseViewModelFactory(VerifyEmailViewModel::class.java, userRepository, localRepository)
        // Event collection is registered at creation, so events from this view model reach the
        // fragment from the start.
        viewModel = ViewModelProvider(this, factory)[VerifyEmailViewModel::class.java].apply { collectViewModelEvent(this) }
        viewModel.setAnalytics(socialType = getViewModel().socialType.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        nextAction = navArgs.nextAction
        val email = getViewModel().email.value
        val socialType = getViewModel().socialType.value
        val socialIdToken = getViewModel().socialIdToken.value

        binding.emailTextView.text = email

        // SIGNUP_BY_CREDENTIAL and SOCIAL_CONNECTION_TO_NEW_EMAIL yield 100 and every other case
        // yields null; the result becomes the title bar progress.
        val buttonsPosition = when (nextAction) {
            VerifyEmailNext.BACK_TO_LOGIN -> {
                backAction = { goToHome() }
                binding.loginButton.apply {
                    text = getString(R.string.wa_button_goto_login)
                    setOnClick { viewModel.onConnectClick().also { goToHome() } }
                }
                null
            }
            VerifyEmailNext.SIGNUP_BY_CREDENTIAL -> {
                backAction = { goToHome() }
                binding.loginButton.apply {
                    text = getString(R.string.wa_button_goto_login)
                    setOnClick { viewModel.onConnectClick().also { goToHome() } }
                }
                100
            }
            VerifyEmailNext.SOCIAL_PASSWORD -> {
                backAction = { navigateTo(R.id.waSocialPasswordFragment) }
                binding.loginButton.apply {
                    text = getString(R.string.wa_button_continue)
                    // Continue stops polling and requests the status once for this email, so the
                    // status event that comes back decides the next step.
                    setOnClick { viewModel.onConnectClick().also { viewModel.pollingTimerStop() }.also { getViewModel().getUserStatusByEmail(email) } }
                }
                null
            }
            VerifyEmailNext.SOCIAL_CONNECTION_TO_NEW_EMAIL -> {
                // The user id is read when backAction runs, not when it is assigned here.
                backAction = { viewModel.continueSignUpBySocialWithEmail(getViewModel().userId.value, socialType, socialIdToken, email) }
                binding.loginButton.apply {
                    text = getString(R.string.wa_button_continue)
                    setOnClick { viewModel.onConnectClick().also { viewModel.pollingTimerStop() }.also { getViewModel().getUserStatusByEmail(email) } }
                }
                100
            }
            else -> null
        }
        // Only the back button is shown, and BACK_TO_CLOSE is passed as its press mode.
        getViewModel().setTitleBarViewState(R.string.wa_sign_up_screen_name, showCloseButton = false, showBackButton = true, backPressMode = TitleBarViewState.BackPressMode.BACK_TO_CLOSE, progress = buttonsPosition)
        // Resend always uses the email read in onViewCreated.
        binding.txtResend.setOnClick { getViewModel().resendVerifyEmail(email) }
    }

    private fun goToHome() {
        getViewModel().clearUserData()
        // inclusive = false keeps the home destination itself on the back stack.
        popUpTo(R.id.waHomeFragment, inclusive = false, singleTop = true)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        super.onPause()
        // Polling pauses whenever the screen leaves the foreground and restarts in onResume.
        viewModel.pollingTimerStop()
    }

    override fun onResume() {
        super.onResume()
        // A null or blank shared email means no polling, so status events then arrive only from
        // Continue.
        getViewModel().email.value?.takeIf { it.isNotBlank() }?.let { viewModel.pollingTimerStart(it) }
        viewModel.onVerifyEmailView()
    }
}
