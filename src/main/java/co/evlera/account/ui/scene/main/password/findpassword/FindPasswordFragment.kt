/*
 * Lets a user type an email to get a password-reset mail. The Next button or the keyboard's done
 * key checks the email's format and asks the shared mainViewModel for that user's status.
 * handleEvent then acts on the status event that comes back: it requests a reset, offers to resend
 * a verification mail, shows a sign-up prompt, or shows a reset-mail-sent dialog. Clicks and
 * screen views are also passed to the fragment's own FindPasswordViewModel.
 */
package co.evlera.account.ui.scene.main.password.findpassword

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import co.evlera.account.R
import co.evlera.account.WaNavigationMainDirections
import co.evlera.account.databinding.WaFragmentFindPasswordBinding
import co.evlera.account.defines.VerifyEmailNext
import co.evlera.account.extension.dataStore
import co.evlera.account.extension.isEmail
import co.evlera.account.extension.setOnClick
import co.evlera.account.repository.local.LocalRepositoryImpl
import co.evlera.account.repository.remote.UserRepositoryImpl
import co.evlera.account.ui.base.BaseMainFragment
import co.evlera.account.ui.base.BaseViewModelFactory
import co.evlera.account.ui.scene.main.Event
import co.evlera.account.ui.scene.main.TitleBarViewState
import co.evlera.account.ui.widget.simpledialog.SimpleDialog
import co.evlera.account.ui.widget.simpledialog.extra.Builder

internal class FindPasswordFragment :
    BaseMainFragment<WaFragmentFindPasswordBinding>(WaFragmentFindPasswordBinding::inflate) {

    /**
     * Set in onCreate, which runs before onViewCreated and onResume use it.
     */
    private lateinit var viewModel: FindPasswordViewModel
    /**
     * Holds the latest text from the email field and starts out empty, so it fails isEmail until
     * the user types.
     */
    private var email: String = ""

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.UserStatusNoPassword,
            is Event.UserStatusActive -> {
                // Both of these statuses lead to the same reset request for the email held by
                // mainViewModel.
                mainViewModel.resetPassword()
            }

            is Event.UserStatusEmailVerifyRequired -> {
                // The email is copied now, so the dialog resends to the address that was checked
                // even if the field changes before the user confirms.
                val requiredVerifyEmail = email
                context?.apply {
                    Builder(this)
                        .setCancelable(true)
                        .setContent(getString(R.string.wa_message_verify_email))
                        .setBtnConfirmText(getString(R.string.wa_message_request_verification))
                        .setBtnCancelText(getString(R.string.wa_button_close))
                        .onConfirm(object : SimpleDialog.OnButtonClickListener {
                            override fun onClick(dialog: SimpleDialog) {
                                mainViewModel.resendVerifyEmail(requiredVerifyEmail)
                            }
                        })
                        .run { SimpleDialog(this).show() }
                }
            }

            is Event.UserStatusNotRegistered -> {
                // This dialog has no confirm listener, so it offers no action beyond its button.
                context?.apply {
                    Builder(this)
                        .setCancelable(true)
                        .setContent(getString(R.string.wa_message_please_sign_up))
                        .setBtnConfirmText(getString(R.string.wa_button_confirm))
                        .run { SimpleDialog(this).show() }
                }
            }

            is Event.ResendVerifyEmailSuccess,
            is Event.FailToResendEmail30Sec -> {
                // Both a successful resend and this failure take the user to the verify-email
                // screen.
                navigateToVerifyEmail()
            }

            is Event.ResetPasswordSuccess -> {
                // Uses the email carried by the event rather than the current field text.
                val resetPasswordEmail = event.email
                context?.apply {
                    Builder(this)
                        .setTitle(getString(R.string.wa_message_check_your_email))
                        .setContent(getString(R.string.wa_find_password_email_sent).format(resetPasswordEmail))
                        .setBtnConfirmText(getString(R.string.wa_button_confirm))
                        .onConfirm(object : SimpleDialog.OnButtonClickListener {
                            override fun onClick(dialog: SimpleDialog) {
                                // Goes back to the previous screen first, then logs the OK click.
                                navigateUp()
                                viewModel.onPopUpPasswordEmailSentOk()
                            }
                        })
                        .run { SimpleDialog(this).show() }
                    // The popup view is logged only when the dialog is built, which needs a
                    // non-null context.
                    viewModel.onPopUpPasswordEmailSentView()
                }
            }

            is Event.TitleBarBackClick -> {
                viewModel.onTitleBarBackClick()
            }

            else -> super.handleEvent(event)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The local repository is null when there is no context or dataStore. The view model is
        // then passed to collectViewModelEvent.
        viewModel = ViewModelProvider(
            this, BaseViewModelFactory(
                FindPasswordViewModel::class.java,
                UserRepositoryImpl(),
                context?.dataStore?.let { LocalRepositoryImpl(it) }
            )
        )[FindPasswordViewModel::class.java]
            .apply { collectViewModelEvent(this) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows only a back button, which returns to the previous screen.
        mainViewModel.setTitleBarViewState(
            showBackButton = true,
            showCloseButton = false,
            backPressMode = TitleBarViewState.BackPressMode.BACK_TO_PREVIOUS
        )

        with(binding) {
            emailValidationView.apply {
                this.visibility = View.VISIBLE
                this.checkConditionEnabled = false
                // Keeps the email field in step with every text change.
                this.doAfterEmailChanged { email = it.toString() }
                this.doOnValidate { }
                this.doOnImeDone {
                    // A malformed email marks the field invalid and sends no request.
                    if (email.isEmail()) mainViewModel.getUserStatusByEmail(email)
                    else binding.emailValidationView.setInvalidEmail()
                }
                // Prefills the field from mainViewModel after the listeners are set up.
                this.setEmail(mainViewModel.email.value)
            }
            nextButton.setOnClick {
                if (email.isEmail()) mainViewModel.getUserStatusByEmail(email)
                else binding.emailValidationView.setInvalidEmail()
                // The Next click is logged whether or not the email was valid.
                viewModel.onNextClick()
            }
        }
    }

    private fun navigateToVerifyEmail() {
        // Passes BACK_TO_LOGIN as the step that follows email verification.
        navigate(WaNavigationMainDirections.actionGlobalVerifyEmailFragment(VerifyEmailNext.BACK_TO_LOGIN))
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs another view.
        viewModel.onLoginPasswordResetView()
    }
}
