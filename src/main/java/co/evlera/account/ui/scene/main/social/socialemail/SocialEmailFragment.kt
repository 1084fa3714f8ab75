/*
 * Collects an email for linking a social login, checks its format locally and asks the shared main
 * view model for that account's status. The screen-scoped SocialEmailViewModel gets the screen's
 * view, click and popup hooks and supplies the nickname, while getViewModel() does the status
 * lookups and holds socialType and socialName. Status and resend results come back as events
 * through collectViewModelEvent into handleEvent, which navigates or opens a dialog. The typed
 * text is mirrored into email, and both submit paths read that field.
 */
package co.evlera.account.ui.scene.main.social.socialemail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import co.evlera.account.R
import co.evlera.account.WaNavigationMainDirections
import co.evlera.account.databinding.WaFragmentSocialEmailBinding
import co.evlera.account.defines.VerifyEmailNext
import co.evlera.account.extension.dataStore
import co.evlera.account.extension.isEmail
import co.evlera.account.extension.repeatOnStarted
import co.evlera.account.extension.setOnClick
import co.evlera.account.repository.local.LocalRepositoryImpl
import co.evlera.account.repository.remote.UserRepositoryImpl
import co.evlera.account.ui.base.BaseMainFragment
import co.evlera.account.ui.base.BaseViewModelFactory
import co.evlera.account.ui.scene.main.Event
import co.evlera.account.ui.scene.main.TitleBarViewState
import co.evlera.account.ui.widget.simpledialog.SimpleDialog
import co.evlera.account.ui.widget.simpledialog.extra.Builder
import co.evlera.account.ui.widget.simpledialog.view.SignupDialogView

internal class SocialEmailFragment :
    BaseMainFragment<WaFragmentSocialEmailBinding>(WaFragmentSocialEmailBinding::inflate) {

    private lateinit var viewModel: SocialEmailViewModel
    /**
     * Updated on every text change, so the submit handlers and the no-password dialog read the
     * current input without querying the view.
     */
    private var email: String = ""
    /**
     * Kept so the verify dialog can be closed from its own signup link or when the view is
     * destroyed; each new verify-required event replaces it.
     */
    private var verifyDialog: SimpleDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userRepository = UserRepositoryImpl()
        // Null when the fragment has no context or no dataStore, and the factory then receives
        // null.
        val localRepository = context?.dataStore?.let { LocalRepositoryImpl(it) }
        viewModel = ViewModelProvider(
            this,
            BaseViewModelFactory(SocialEmailViewModel::class.java, userRepository, localRepository)
        ).get(SocialEmailViewModel::class.java)
        collectViewModelEvent(viewModel)
        // socialType is read once from the shared view model at creation.
        viewModel.setAnalytics(getViewModel().socialType.value)

        // While the fragment is started, each nickname emitted by the screen view model is copied
        // into the shared one.
        repeatOnStarted { viewModel.nickname.collect { getViewModel().setNickname(it) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel().setTitleBarViewState(
            titleRes = R.string.wa_social_connection_screen_name,
            showBackButton = false, showCloseButton = true,
            backPressMode = TitleBarViewState.BackPressMode.BACK_TO_CLOSE
        )

        with(binding.emailValidationView) {
            visibility = View.VISIBLE
            checkConditionEnabled = false
            doAfterEmailChanged {
                email = it.toString()
            }
            doOnValidate { }
            // The keyboard done action runs the same format check and lookup as the next button,
            // but without calling onNextClick.
            doOnImeDone {
                if (email.isEmail()) getViewModel().getUserStatusByEmail(email)
                else showToastRes(R.string.wa_home_invalid_email)
            }
        }

        binding.nextButton.setOnClick {
            if (email.isEmail()) getViewModel().getUserStatusByEmail(email)
            else showToastRes(R.string.wa_home_invalid_email)
            // Runs whether or not the email passed the format check.
            viewModel.onNextClick()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onSocialEmailView()
    }

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.TitleBarCloseClick -> {
                viewModel.onTitleBarCloseClick()
            }

            is Event.InvalidEmailFormat -> showToastRes(R.string.wa_home_invalid_email)
            is Event.UserStatusNotRegistered -> {
                // The social connection is started with the email before the next sign-up step is
                // chosen from socialName.
                getViewModel().startSocialConnectionWithEmail()
                viewModel.checkSocialNameAndNextSignUpStep(getViewModel().socialName.value)
            }

            is Event.ResendVerifyEmailSuccess, is Event.FailToResendEmail30Sec -> {
                navigateToVerifyEmail()
            }

            is Event.ServiceConnectionRequired -> navigateTo(R.id.waAgreementFragment)
            is Event.UserStatusActive -> navigateTo(R.id.waSocialPasswordFragment)
            is Event.UserStatusEmailVerifyRequired -> {
                // Taken from the event, so the resend targets the address that was looked up even
                // if the field changed since.
                val emailAddress = event.email
                activity?.let { activity ->
                    val customSignupView = SignupDialogView(activity).apply {
                        // The dialog's signup link closes the dialog and then follows the same
                        // path as an unregistered user.
                        setSignupClickListener {
                            verifyDialog?.dismiss()
                            getViewModel().startSocialConnectionWithEmail()
                            viewModel.checkSocialNameAndNextSignUpStep(getViewModel().socialName.value)
                        }
                    }
                    verifyDialog = Builder(activity).setCancelable(true)
                        .setTitle(getString(R.string.wa_verify_dialog_message_title))
                        .setCustomView(customSignupView)
                        .setBtnConfirmText(getString(R.string.wa_message_request_verification))
                        .setBtnCancelText(getString(R.string.wa_button_close))
                        .onConfirm {
                            getViewModel().resendVerifyEmail(emailAddress)
                        }.show()
                }
            }

            is Event.UserStatusNoPassword -> {
                // This dialog is not stored in verifyDialog; confirming sends a find-password
                // request for the email currently in the field.
                context?.let { context ->
                    val dialog = Builder(context)
                        .setCancelable(true)
                        .setContent(getString(R.string.wa_message_user_status_no_password))
                        .setBtnConfirmText(getString(R.string.wa_button_settings))
                        .setBtnCancelText(getString(R.string.wa_button_close))
                        .onConfirm {
                            viewModel.onPopupInputEmailOk()
                            getViewModel().requestFindPassword(email)
                        }
                        .onCancel {
                            viewModel.onPopupInputEmailCancel()
                        }
                    SimpleDialog(dialog).show()
                    // The view hook is called right after show, once per no-password event.
                    viewModel.onPopupInputEmailView()
                }
            }

            is Event.ShowFindPassword -> navigateTo(R.id.waFindPasswordFragment)
            is Event.ProfileUpdateRequired -> navigateTo(R.id.waEnterNicknameFragment)
            else -> super.handleEvent(event)
        }
    }

    private fun navigateToVerifyEmail() {
        // SOCIAL_PASSWORD is passed as the step to take once the email is verified.
        navigate(
            WaNavigationMainDirections.actionGlobalVerifyEmailFragment(VerifyEmailNext.SOCIAL_PASSWORD)
        )
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes a verify dialog that is still open, so it does not outlive the view it was opened
        // from.
        verifyDialog?.dismiss()
    }
}
