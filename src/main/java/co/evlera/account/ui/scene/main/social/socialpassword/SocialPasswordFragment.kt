/*
 * Lets a user who signed in with a social account enter the password of the matching email
 * account, so the two can be linked. onCreate builds the view model from a remote and a local
 * repository, navigates to nickname entry when the view model emits that screen event, and mirrors
 * the shared main view model's email into the screen. onViewCreated wires the password field and
 * buttons. The login button and the keyboard's done action both send the typed password, together
 * with the social type, token and email held by the main view model. handleEvent then reacts to
 * the follow-up events and passes any others to the base fragment.
 */
package co.evlera.account.ui.scene.main.social.socialpassword

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import co.evlera.account.R
import co.evlera.account.databinding.WaFragmentSocialPasswordBinding
import co.evlera.account.extension.dataStore
import co.evlera.account.extension.repeatOnStarted
import co.evlera.account.extension.setOnClick
import co.evlera.account.repository.local.LocalRepositoryImpl
import co.evlera.account.repository.remote.UserRepositoryImpl
import co.evlera.account.ui.base.BaseMainFragment
import co.evlera.account.ui.base.BaseViewModelFactory
import co.evlera.account.ui.scene.main.Event
import co.evlera.account.ui.scene.main.TitleBarViewState
import co.evlera.account.ui.widget.PasswordValidationView
import co.evlera.account.ui.widget.simpledialog.SimpleDialog
import co.evlera.account.ui.widget.simpledialog.extra.Builder

class SocialPasswordFragment : BaseMainFragment<WaFragmentSocialPasswordBinding>(
    WaFragmentSocialPasswordBinding::inflate,
) {

    private lateinit var viewModel: SocialPasswordViewModel
    /**
     * Latest text from the password field, updated on every change; it stays empty until the user
     * types, so the blank checks below block sending before any input.
     */
    private var password = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val userRepository = UserRepositoryImpl()
        // Null when the fragment has no context or no dataStore; the factory receives it as it is.
        val localRepository = context?.dataStore?.let { LocalRepositoryImpl(it) }
        val viewModelFactory = BaseViewModelFactory(
            SocialPasswordViewModel::class.java,
            userRepository, localRepository
        )
        // The new view model is passed to collectViewModelEvent before it is stored in the field.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SocialPasswordViewModel::class.java)
            .also(this::collectViewModelEvent)

        repeatOnStarted {
            viewModel.screenEvent.collect {
                when (it) {
                    is SocialPasswordEvent.EnterNickname -> {
                        navigateTo(R.id.waEnterNicknameFragment)
                    }
                }
            }
        }

        // Reads the social type once at creation, so later changes to it are not reported here.
        viewModel.setAnalytics(mainViewModel.socialType.value)

        // show the account email
        repeatOnStarted {
            mainViewModel.email.collect {
                with(binding) {
                    emailTextView.text = it
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainViewModel.setTitleBarViewState(
            R.string.wa_social_connection_screen_name,
            true,
            true,
            TitleBarViewState.BackPressMode.BACK_TO_PREVIOUS
        )

        with(binding) {
            passwordValidationView.run {
                checkConditionEnabled = false

                doAfterPasswordChanged {
                    password = it.toString()
                }
                doOnValidate {
                }
                doOnImeDone {
                    // A password made only of whitespace counts as blank and shows the toast
                    // instead of sending a request.
                    if (password.isNotBlank()) {
                        viewModel.connectSocialWithEmail(
                            mainViewModel.socialType.value,
                            mainViewModel.socialIdToken.value,
                            mainViewModel.email.value,
                            password)
                    } else {
                        showToastRes(R.string.wa_message_enter_valid_password)
                    }
                }
                // Invalid characters are reported through this listener and shown as a toast.
                listener = (object : PasswordValidationView.OnPasswordValidationViewListener {
                    override fun onInputError() {
                        showToastRes(R.string.wa_message_cannot_enter_this_character)
                    }
                })
            }
            loginButton.setOnClick {
                if (password.isNotBlank()) {
                    viewModel.connectSocialWithEmail(
                        mainViewModel.socialType.value,
                        mainViewModel.socialIdToken.value,
                        mainViewModel.email.value,
                        password)
                } else {
                    showToastRes(R.string.wa_message_enter_valid_password)
                }

                // Runs after either branch, so the login is recorded even when a blank password
                // stopped the request.
                viewModel.onLogin()
            }
            forgotTextView.setOnClick {
                // The shared main view model handles the recovery request first; the local view
                // model is notified after it.
                mainViewModel.requestFindPassword()
                viewModel.onForgetPassword()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen or app reports the view again.
        viewModel.onSocialPasswordView()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.CheckUserInfoRequired -> {
                mainViewModel.checkUserInfo()
            }
            is Event.ProfileUpdateRequired -> {
                // Sends the nickname update with the user id and social name currently held by the
                // main view model.
                viewModel.updateNickname(
                    mainViewModel.userId.value,
                    mainViewModel.socialName.value
                )
            }
            is Event.ServiceConnectionRequired -> {
                navigateTo(R.id.waAgreementFragment)
            }
            is Event.InvalidEmailFormat -> {
                showToastRes(R.string.wa_home_invalid_email)
            }
            is Event.ResetPasswordSuccess -> {
                val email = event.email
                // The dialog is shown only while the fragment has a context; the event's email
                // fills the placeholder in the sent-mail message.
                context?.let { context ->
                    val builder = Builder(context)
                        .setTitle(getString(R.string.wa_message_check_your_email))
                        .setContent(String.format(getString(R.string.wa_find_password_email_sent), email))
                        .setBtnConfirmText(getString(R.string.wa_button_confirm))
                    SimpleDialog(builder).show()
                }
            }

            is Event.ShowFindPassword -> {
                navigateTo(R.id.waFindPasswordFragment)
            }
            is Event.TitleBarCloseClick -> {
                viewModel.onTitleBarCloseClick()
            }
            is Event.TitleBarBackClick -> {
                viewModel.onTitleBarBackClick()
            }
            else -> {
                // Events not matched above fall back to the base fragment's handling.
                super.handleEvent(event)
            }
        }
    }
}
