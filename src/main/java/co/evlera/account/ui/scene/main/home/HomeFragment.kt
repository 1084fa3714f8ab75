/*
 * Runs the account home screen, where the user enters an email, then either gets a password step
 * or is sent to another screen. Which one depends on the status Event that the view models emit
 * into handleEvent. Social buttons open a confirmation popup and then start a provider activity;
 * its result intent goes back to viewModel.signInWithSocial. Typed email and password are mirrored
 * into fields by change callbacks, and the click handlers read those fields. The keyboard height
 * provider is started in onViewCreated, observed only between onResume and onPause, and closed in
 * onDestroyView.
 */
package co.evlera.account.ui.scene.main.home

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import co.evlera.account.AppInfo
import co.evlera.account.R
import co.evlera.account.WaNavigationMainDirections
import co.evlera.account.databinding.WaFragmentHomeBinding
import co.evlera.account.defines.SocialType
import co.evlera.account.defines.VerifyEmailNext
import co.evlera.account.extension.dataStore
import co.evlera.account.extension.hideSoftInput
import co.evlera.account.extension.isEmail
import co.evlera.account.extension.repeatOnStarted
import co.evlera.account.extension.setOnClick
import co.evlera.account.external.social.AppleAccount
import co.evlera.account.external.social.GoogleAccount
import co.evlera.account.external.social.TwitterAccount
import co.evlera.account.repository.local.LocalRepositoryImpl
import co.evlera.account.repository.remote.UserRepositoryImpl
import co.evlera.account.ui.base.BaseMainFragment
import co.evlera.account.ui.base.BaseViewModelFactory
import co.evlera.account.ui.scene.main.Event
import co.evlera.account.ui.scene.main.TitleBarViewState
import co.evlera.account.ui.scene.main.social.provider.AppleAccountActivity
import co.evlera.account.ui.scene.main.social.provider.GoogleAccountActivity
import co.evlera.account.ui.scene.main.social.provider.TwitterAccountActivity
import co.evlera.account.ui.widget.PasswordValidationView
import co.evlera.account.ui.widget.simpledialog.SimpleDialog
import co.evlera.account.ui.widget.simpledialog.extra.Builder
import co.evlera.account.ui.widget.simpledialog.view.SignupDialogView
import co.evlera.account.util.KeyboardHeightObserver
import co.evlera.account.util.KeyboardHeightProvider
import co.evlera.account.util.Logx
import co.evlera.account.util.Tools
import kotlinx.coroutines.flow.first

/**
 * Implements KeyboardHeightObserver so the provider can report keyboard changes, but only while
 * the fragment is resumed.
 */
class HomeFragment : BaseMainFragment<WaFragmentHomeBinding>(WaFragmentHomeBinding::inflate), KeyboardHeightObserver {

    /**
     * Set in onCreate and used for sign-in calls and click notifications, alongside the separate
     * instance returned by getViewModel().
     */
    private lateinit var viewModel: HomeViewModel

    /**
     * Stays null until onViewCreated, and also when no activity was attached at that point.
     */
    private var keyboardHeightProvider: KeyboardHeightProvider? = null
    /**
     * Keeps the non-social verify-email dialog so that the sign-up link and onDestroyView can
     * dismiss it.
     */
    private var dialog3: SimpleDialog? = null
    /**
     * Latest text from the email field, written by doAfterEmailChanged, so it is empty until the
     * user types.
     */
    private var email: String = ""
    private var password: String = ""

    /**
     * All four launchers are registered as property initializers, because
     * registerForActivityResult has to be called before the fragment is created.
     */
    private val webLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        logWebActivityResult(result)
    }
    private val googleLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleGoogleResult(result)
    }
    private val appleLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleAppleResult(result)
    }
    private val twitterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleTwitterResult(result)
    }

    /**
     * Acts only on the first GoogleAccount in the list, and only if its serverClientId is
     * non-blank; otherwise the click does nothing visible.
     */
    private fun continueWithGoogle() {
        context?.let { context ->
            getViewModel().getSocialAccountList().filterIsInstance<GoogleAccount>().firstOrNull()?.let { account ->
                if (account.serverClientId?.isNotBlank() == true) {
                    // The domain string is inserted into the popup title next to the app name.
                    showSocialSignInPopup("google.com") {
                        googleLauncher.launch(GoogleAccountActivity.newInstance(context, account))
                    }
                }
            }
        }
    }

    private fun continueWithApple() {
        // Unlike Google there is no client id check, and requireContext throws if the popup is
        // confirmed after the fragment has detached.
        getViewModel().getSocialAccountList().filterIsInstance<AppleAccount>().firstOrNull()?.let { account ->
            showSocialSignInPopup("apple.com") {
                appleLauncher.launch(AppleAccountActivity.newInstance(requireContext(), account))
            }
        }
    }

    private fun continueWithTwitter() {
        getViewModel().getSocialAccountList().filterIsInstance<TwitterAccount>().firstOrNull()?.let { account ->
            showSocialSignInPopup("twitter.com") {
                twitterLauncher.launch(TwitterAccountActivity.newInstance(requireContext(), account))
            }
        }
    }

    private fun continueWithEmail() {
        // A valid email starts a status lookup whose outcome arrives later as an Event in
        // handleEvent.
        if (email.isEmail()) {
            getViewModel().getUserStatusByEmail(email)
        } else {
            binding.emailEditView.setErrorMessage(getString(R.string.wa_home_invalid_email))
        }
    }

    /**
     * Scrolls first so that the sign-in button is in view before focus moves to the password
     * field.
     */
    private fun focusPasswordAfterScroll(passwordView: PasswordValidationView) {
        scrollAboveKeyboard()
        passwordView.requestPasswordFocus()
    }

    private fun scrollAboveKeyboard() {
        val usableRect = Rect()
        val positions = IntArray(2)
        view?.getWindowVisibleDisplayFrame(usableRect)
        binding.signInButton.getLocationOnScreen(positions)
        val signInY = positions[1]

        // Scroll target is the button's bottom edge minus the visible frame's bottom, plus a 10
        // margin from Tools.getPXWithDP (0 if detached); e.g. top 1500, height 120, frame bottom
        // 1400, margin 30 gives 250.
        val y = signInY + binding.signInButton.height - usableRect.bottom + (context?.let { Tools.getPXWithDP(it, 10).toInt() } ?: 0)
        binding.rootScrollView.smoothScrollTo(0, y)
    }

    /**
     * Nothing is shown when detached. Confirm runs the launch action before onSocialPopupOk, and
     * onSocialPopupView is reported right after the dialog is shown.
     */
    private fun showSocialSignInPopup(domain: String, onConfirmAction: () -> Unit) {
        context?.let { context ->
            Builder(context)
                .setCancelable(true)
                .setTitle(getString(R.string.wa_home_social_popup_title, AppInfo.appName, domain))
                .setContent(getString(R.string.wa_home_social_popup_description))
                .setBtnConfirmText(getString(R.string.wa_button_continue_short))
                .setBtnCancelText(getString(R.string.wa_button_cancel))
                .onConfirm {
                    onConfirmAction.invoke()
                    viewModel.onSocialPopupOk()
                }.onCancel {
                    viewModel.onSocialPopupCancel()
                }.let {
                    SimpleDialog(it).show()
                    viewModel.onSocialPopupView()
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider is keyed on this fragment, so a recreated fragment gets the existing
        // HomeViewModel. The local repository is only supplied when the context exposes a
        // dataStore.
        viewModel = UserRepositoryImpl()
            .let { userRepository ->
                ViewModelProvider(
                    this,
                    BaseViewModelFactory(
                        viewModelClass = HomeViewModel::class.java,
                        userRepository = userRepository,
                        localRepository = context?.dataStore?.let { LocalRepositoryImpl(it) },
                    )
                )
            }.get(HomeViewModel::class.java).apply {
                // Event collection and provisioning both start on every onCreate, before any view
                // exists.
                collectViewModelEvent(this)
                initProvisioning()
            }
        repeatOnStarted {
            // Forwards each nickname from viewModel into the view model returned by
            // getViewModel().
            viewModel.nickname.collect {
                getViewModel().setNickname(it)
            }
        }
        repeatOnStarted {
            // Suspends until the first non-empty email, then ends. It runs again on each start,
            // and the equality check skips rewriting a field that already matches.
            val value = getViewModel().email.first { it.isNotEmpty() }
            if (binding.emailEditView.email != value) {
                binding.emailEditView.apply { email = value }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is not attached here; onResume does that.
        keyboardHeightProvider = activity?.let { KeyboardHeightProvider(it).apply { start() } }

        binding.apply {
            getViewModel().setTitleBarViewState(
                showBackButton = false,
                showCloseButton = true,
                backPressMode = TitleBarViewState.BackPressMode.BACK_TO_CLOSE,
                showLogo = true
            )

            emailEditView.doAfterEmailChanged {
                email = it.toString()

                // Editing the email while in the password step returns to the email step. The
                // check makes this happen once, not on every keystroke.
                if (continueEmailButton.isVisible.not()) {
                    titleTextView.text = getText(R.string.wa_home_welcome_message)

                    continueEmailButton.isVisible = true
                    signInButton.isVisible = false
                    passwordValidationView.isVisible = false
                }
            }

            emailEditView.doOnImeDone {
                // In the password step, IME done moves to the password field instead of submitting
                // the email again.
                if (passwordValidationView.isVisible) {
                    passwordValidationView.requestPasswordFocus()
                } else {
                    continueWithEmail()
                }
            }

            passwordValidationView.apply {
                // Hidden until showEnterPasswordView, with condition checking turned off because
                // this is sign-in, not a new password.
                isVisible = false
                checkConditionEnabled = false
                doOnImeDone {
                    // Blank or whitespace-only passwords get a toast instead of a sign-in request,
                    // the same rule the sign-in button uses.
                    if (password.isNotBlank()) {
                        viewModel.signInWithPassword(email, password)
                    } else {
                        showToastRes(R.string.wa_message_enter_valid_password)
                    }
                }
                doAfterPasswordChanged {
                    password = it.toString()
                }
                doOnValidate {
                    // The validation result alone decides whether the sign-in button is enabled.
                    signInButton.isEnabled = it
                }
                listener = (object : PasswordValidationView.OnPasswordValidationViewListener {
                    override fun onInputError() {
                        showToastRes(R.string.wa_message_cannot_enter_this_character)
                    }
                })
            }
            // Each click handler does its action first and then reports the click to viewModel.
            continueEmailButton.setOnClick {
                continueWithEmail()
                viewModel.onLoginClick()
            }
            twitterImageView.setOnClick {
                continueWithTwitter()
                viewModel.onSNSLoginClick(SocialType.TWITTER.value)
            }
            googleImageView.setOnClick {
                continueWithGoogle()
                viewModel.onSNSLoginClick(SocialType.GOOGLE.value)
            }
            appleImageView.setOnClick {
                continueWithApple()
                viewModel.onSNSLoginClick(SocialType.APPLE.value)
            }
            forgetTextView.setOnClick {
                // Sends the current email, even if it is empty or was never validated.
                getViewModel().requestFindPassword(email)
                viewModel.onForgetPasswordClick()
            }
            signInButton.setOnClick {
                if (password.isNotBlank()) {
                    viewModel.signInWithPassword(email, password)
                } else {
                    showToastRes(R.string.wa_message_enter_valid_password)
                }
            }
        }

        // Each social button is shown only if the account list contains an account of its type.
        // The "continue with" label and both divider lines are shown if at least one type is
        // present.
        var showApple = false
        var showGoogle = false
        var showTwitter = false
        getViewModel().getSocialAccountList().forEach {
            when (it) {
                is AppleAccount -> {
                    showApple = true
                }
                is GoogleAccount -> {
                    showGoogle = true
                }
                is TwitterAccount -> {
                    showTwitter = true
                }
            }
        }
        binding.appleImageView.isVisible = showApple
        binding.googleImageView.isVisible = showGoogle
        binding.twitterImageView.isVisible = showTwitter

        val visible = showApple || showGoogle || showTwitter
        binding.continueSocialTextView.isVisible = visible
        binding.continueSocialLeftLine.isVisible = visible
        binding.continueSocialRightLine.isVisible = visible

        // Offer sign-up by a parent when the service allows kids to sign up
        val isKidsSignUpAvailable = AppInfo.provisioning?.allowedKidsSignUp == true
        val minAgeToSignUp = AppInfo.provisioning?.minAgeToSignUp ?: 0
        val signUpByParentUrl = AppInfo.provisioning?.signUpByParentUrl ?: ""
        // All three conditions must hold; e.g. allowed, minimum age 14 and a non-blank URL give a
        // label formatted with 14, while a missing provisioning gives age 0 and hides the section.
        if (isKidsSignUpAvailable && minAgeToSignUp > 0 && signUpByParentUrl.isNotBlank()) {
            binding.signUpKidsDescriptionTextView.text = getString(R.string.wa_signup_child_signup_label, minAgeToSignUp)
            binding.signUpKidsLayout.isVisible = true
            binding.signUpKidsTextView.setOnClick {
                launchWebView(webLauncher, signUpByParentUrl)
            }
        } else {
            binding.signUpKidsLayout.isVisible = false
        }
    }

    /**
     * Turns each status Event into UI or navigation. Events not listed here go to the base class.
     */
    override fun handleEvent(event: Event) {
        when (event) {
            is Event.UserStatusActive -> showEnterPasswordView()
            is Event.UserStatusNoPassword -> {
                // The confirm button starts the same find-password request as the forgot-password
                // link.
                context?.let { context ->
                    Builder(context)
                        .setCancelable(true)
                        .setContent(getString(R.string.wa_message_user_status_no_password))
                        .setBtnConfirmText(getString(R.string.wa_button_settings))
                        .setBtnCancelText(getString(R.string.wa_button_close))
                        .onConfirm {
                            getViewModel().requestFindPassword(email)
                        }.let {
                            SimpleDialog(it).show()
                        }
                }
            }
            is Event.UserStatusEmailVerifyRequired -> {
                // Copied into locals so the dialog callbacks use the event's email rather than the
                // typed one.
                val email: String = event.email
                val socialAccount: Boolean? = event.isSocial
                activity?.let {
                    val onConfirm = SimpleDialog.OnButtonClickListener {
                        getViewModel().resendVerifyEmail(email)
                    }
                    val onSignupClickListener = object : SignupDialogView.OnSignupClickListener {
                        override fun onSignupClick() {
                            // Dismisses the stored dialog before navigating, so it does not
                            // outlive the move to password creation.
                            dialog3?.dismiss()
                            navigateTo(R.id.waCreatePasswordFragment)
                        }
                    }
                    val dialogView = SignupDialogView(it).apply {
                        setSignupClickListener(onSignupClickListener)
                    }

                    // Social accounts get a plain resend dialog. Others get the custom view with a
                    // sign-up link, kept in dialog3.
                    if (socialAccount == true) {
                        Builder(it)
                            .setCancelable(true)
                            .setContent(getString(R.string.wa_message_verify_email))
                            .setBtnConfirmText(getString(R.string.wa_message_request_verification))
                            .setBtnCancelText(getString(R.string.wa_button_close))
                            .onConfirm(onConfirm)
                            .show()
                    } else {
                        dialog3 = Builder(it)
                            .setCancelable(true)
                            .setTitle(getString(R.string.wa_verify_dialog_message_title))
                            .setCustomView(dialogView)
                            .setBtnConfirmText(getString(R.string.wa_message_request_verification))
                            .setBtnCancelText(getString(R.string.wa_button_close))
                            .onConfirm(onConfirm)
                            .show()
                    }
                }
            }
            is Event.UserStatusNotRegistered -> navigateTo(R.id.waNewEmailGuideFragment)
            is Event.InvalidEmailFormat -> binding.emailEditView.setErrorMessage(getString(R.string.wa_home_invalid_email))
            is Event.ResendVerifyEmailSuccess, is Event.FailToResendEmail30Sec -> navigateToVerifyEmail()
            is Event.CheckUserInfoRequired -> getViewModel().checkUserInfo()
            is Event.ConnectSocialWithExistEmail -> {
                getViewModel().setSocial(event.socialType, event.socialIdToken, event.socialName, event.email)
                navigateTo(R.id.waSocialEmailExistFragment)
            }
            is Event.SignUpBySocialEmail -> {
                // The social data is stored first, because the next call reads socialName back
                // from that same view model.
                getViewModel().startSignUpBySocial(event.socialType, event.socialIdToken, event.socialName, event.email)
                viewModel.checkSocialNameAndNextSignUpStep(getViewModel().socialName.value)
            }
            is Event.SocialEmailRequired -> {
                // The email is passed as empty because this event means the provider gave none;
                // the next screen asks for it.
                getViewModel().setSocial(event.socialType, event.socialIdToken, event.socialName, "")
                navigateTo(R.id.waSocialEmailFragment)
            }
            is Event.ProfileUpdateRequired -> navigateTo(R.id.waEnterNicknameFragment)
            is Event.ServiceConnectionRequired -> navigateTo(R.id.waAgreementFragment)
            is Event.InvalidSocialIdToken -> {
                // Clears stored user data before showing the server's message.
                getViewModel().clearUserData()
                showToast(event.text)
            }
            is Event.ShowFindPassword -> navigateTo(R.id.waFindPasswordFragment)
            is Event.TitleBarCloseClick -> viewModel.onTitleBarCloseClick()
            else -> super.handleEvent(event)
        }
    }

    /**
     * RESULT_OK with data signs in, defaulting a missing token to empty; any other result clears
     * user data. RESULT_OK with no intent does neither.
     */
    private fun handleGoogleResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.run {
                val idToken = getStringExtra("idToken")?: ""
                // Google defaults a missing name to empty, while the Apple and Twitter handlers
                // pass a null name through.
                val name = getStringExtra("name") ?: ""
                viewModel.signInWithSocial(
                    SocialType.GOOGLE,
                    idToken,
                    name
                )
            }
        } else {
            getViewModel().clearUserData()
        }
    }
    private fun handleAppleResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.run {
                val idToken = getStringExtra("idToken")?: ""
                val name = getStringExtra("name")
                viewModel.signInWithSocial(
                    SocialType.APPLE,
                    idToken,
                    name)
            }
        } else {
            getViewModel().clearUserData()
        }
    }
    private fun handleTwitterResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.run {
                val idToken = getStringExtra("idToken")?: ""
                val name = getStringExtra("name")
                viewModel.signInWithSocial(
                    SocialType.TWITTER,
                    idToken,
                    name)
            }
        } else {
            getViewModel().clearUserData()
        }
    }

    /**
     * The web flow's result is only logged and does not change this screen.
     */
    private fun logWebActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> Logx.xi("RESULT_OK from WebActivity ")
            Activity.RESULT_CANCELED -> Logx.xi("RESULT_CANCELED from WebActivity ")
            else -> Logx.xi("RESULT(${result.resultCode}) from WebActivity ")
        }
    }

    private fun navigateToVerifyEmail() {
        navigate(WaNavigationMainDirections.actionGlobalVerifyEmailFragment(VerifyEmailNext.BACK_TO_LOGIN))
    }

    /**
     * Switches to the password step. The text is cleared so a previous attempt does not carry
     * over.
     */
    private fun showEnterPasswordView() {
        binding.apply {
            titleTextView.text = getText(R.string.wa_home_enter_password)
            continueEmailButton.isVisible = false
            signInButton.isVisible = true
            passwordValidationView.apply {
                isVisible = true
                clearPassword()
                requestPasswordFocus()
                // Posted so the scroll runs after layout, once the sign-in button has a real
                // height and position.
                post { focusPasswordAfterScroll(this@apply) }
            }
        }
    }

    /**
     * Closes the provider and any stored dialog together with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        keyboardHeightProvider?.close()
        dialog3?.dismiss()
    }

    override fun onKeyboardHeightChanged(isVisible: Boolean, keyboardHeight: Int, orientation: Int) {
        activity?.let {
            // Scrolls only if the keyboard height is at most half the screen and the password step
            // is showing; e.g. on a 2400 screen the limit is 1200.
            if (keyboardHeight <= Tools.getScreenHeight(it) / 2 && binding.passwordValidationView.isVisible) {
                scrollAboveKeyboard()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Detaching here means keyboard callbacks stop while paused, and the soft keyboard is
        // hidden as well.
        keyboardHeightProvider?.setKeyboardHeightObserver(null)
        hideSoftInput()
    }

    override fun onResume() {
        super.onResume()
        // Reattaches the observer removed in onPause and reports that the login view was shown on
        // every resume.
        keyboardHeightProvider?.setKeyboardHeightObserver(this)
        viewModel.onLoginAccountView()
    }
}
