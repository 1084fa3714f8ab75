/*
 * Drives a multi-step sign-in and sign-up flow as a state machine. changeState renders each
 * SignState value with one view method and one tracking event, and the view's user actions move
 * the state forward. The launch intent picks the entry point: an email-verification or
 * password-reset deep link, a requested starting state, or a social login that opens a separate
 * account activity whose result returns through onActivityResult. Answers collected along the way
 * build up in one shared CreateUser. Passwords need the server public key, which is fetched
 * asynchronously at launch and is null until it arrives. Network work is built as chains of RxJava
 * Singles observed on the main thread and passed to addDisposable, and password and social logins
 * end by finishing with RESULT_OK.
 */
package co.valmetro.weply.screen.my.sign

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.CreateUser
import co.valmetro.weply.entity.UserMe
import co.valmetro.weply.screen.my.sign.selectsocial.SelectSocialActivity
import co.valmetro.weply.screen.my.sign.social.AppleAccountActivity
import co.valmetro.weply.screen.my.sign.social.GoogleAccountActivity
import co.valmetro.weply.screen.my.sign.social.TwitterAccountActivity

import config.AppConfig
import crypto.RsaEncryptor
import logging.Logger
import model.DeepLink
import model.SocialType
import sign.AgreePolicyEvent
import sign.CompleteSignUpEvent
import sign.CreateNameEvent
import sign.CreateNationalityEvent
import sign.CreatePasswordEvent
import sign.EnterEmailEvent
import sign.ForgottenPasswordEvent
import sign.ProcessSignUpEvent
import sign.SelectSocialEvent
import sign.SignApi
import sign.SignContract
import sign.SignDomain
import sign.SignView
import sign.UpdatePasswordEvent
import sign.VerifyEmailEvent
import tracking.SignTracker
import ui.BaseActivity

import io.reactivex.Single

import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleObserveOn

/**
 * Joins the base presenter's busy flag, action lock and error handling to the SignContract
 * callbacks. Most actions return without effect while isActionLocked reports true, and some return
 * even earlier when data they need is missing.
 */
class SignPresenter(activity: BaseActivity, api: SignDomain) : BaseExceptionPresenter<SignView, SignApi>(activity, api),
                                                              SignContract {

    /**
     * Screen to return to from FORGOTTEN_PASSWORD. changeState records the previous state here
     * when entering that screen and resets it to NONE each time ENTER_PASSWORD is shown.
     */
    var savedState = SignState.NONE
    /**
     * State currently shown. changeState skips a request for the same state unless forced, so
     * while this is NONE a call to changeState(NONE) does nothing.
     */
    var currentState = savedState
    /**
     * Entry state chosen by the launch intent. handleBackPressed uses it as the back target from
     * ENTER_EMAIL and NONE. EXIT here marks a launch that only ran a social login.
     */
    var pendingState = savedState

    /**
     * parseIntent sets this only when the link has a non-blank type; handleLaunch clears it after
     * an invalid link or an unknown type.
     */
    var deepLink: DeepLink? = null
    val tracker = SignTracker()

    /**
     * One mutable record filled step by step with email, password, names, nationality and social
     * credentials, then sent whole to createUser or connectSocial. WELCOME and each successful
     * social result clear it first.
     */
    val signUpData = CreateUser()
    /**
     * Null until getPublicKey answers. setPassword, login and submitEncryptedPassword return
     * silently while it is null.
     */
    var publicKey: String? = null
    /**
     * Last user chain given to handleSignUpResult, kept so that RESULT_OK for request 9999 can
     * pass it to handleSignUpResult again.
     */
    var pendingUser: Single<UserMe>? = null

    /**
     * Values from a password-reset link. submitEncryptedPassword does nothing unless all three are
     * set.
     */
    var resetKey: String? = null
    var resetToken: String? = null
    var resetSid: Int? = null

    /**
     * Every value except NONE and EXIT has a branch in changeState that shows one screen; those
     * two show nothing and only update currentState.
     */
    enum class SignState {
        NONE,
        WELCOME,
        ENTER_EMAIL,
        ENTER_PASSWORD,
        CREATE_PASSWORD,
        CREATE_NAME,
        CREATE_NATIONALITY,
        AGREE_POLICY,
        VERIFY_EMAIL,
        RE_VERIFY_EMAIL,
        EDIT_EMAIL,
        PROCESS_SIGN_UP,
        COMPLETE_SIGN_UP,
        FORGOTTEN_PASSWORD,
        UPDATE_PASSWORD,
        EXIT
    }

    /**
     * Order matters here: parseIntent must fill deepLink and pendingState before the branches
     * below read them.
     */
    override fun handleLaunch(context: Context, intent: Intent?) {
        super.handleLaunch(context, intent)
        // Passwords are encrypted with the server's key, so it is fetched first.
        addDisposable(api.getPublicKey().observeOn(AndroidSchedulers.mainThread()).subscribe({ publicKey = it }, { Logger.error(it.toString()) }))
        // parseIntent returns false only when handling a socialType extra throws, and then the
        // activity is finished.
        if (parseIntent(intent)) {
            view.setLanguageCode(AppConfig.languageCode)
            if (deepLink == null) {
                // With no link, a session check is queued for onStart/onResume and the state from
                // the intent is shown without animation. If there was no state extra, pendingState
                // is still NONE and changeState does nothing.
                isSessionNeedsUpdate = true
                changeState(pendingState, animate = false)
            } else {
                val linkType = deepLink?.getType()
                // A verification link needs non-blank key and token and a numeric sid. For
                // example, sid "12a" gives null from toIntOrNull, so the link is treated as
                // expired.
                if (linkType == "emailVerification") {
                    val key = deepLink?.getParameter("key")
                    val token = deepLink?.getParameter("token")
                    val sid = deepLink?.getParameter("sid")?.toIntOrNull()
                    val isVerificationParamsValid = !key.isNullOrBlank() && !token.isNullOrBlank() && sid != null

                    if (isVerificationParamsValid) {
                        pendingState = SignState.PROCESS_SIGN_UP
                        changeState(pendingState)
                        // The chain verifies, stores the login result, reloads the session, then
                        // fetches and stores the user. Each step starts only after the previous
                        // one succeeds, and any error skips the rest and reaches
                        // handleSignUpResult's error callback.
                        val saved = SingleFlatMap(api.verifyEmail(sid!!, key!!, token!!)) { api.saveLoginResult(it) }
                        val session = SingleFlatMap(saved) { api.getSession() }
                        val user = SingleFlatMap(session) { api.getUserMe() }
                        handleSignUpResult(SingleFlatMap(user) { api.saveUserMe(it) }, SignState.COMPLETE_SIGN_UP)
                        // Returning here keeps the WELCOME fallback below from replacing the
                        // PROCESS_SIGN_UP screen.
                        return
                    } else {
                        // After this alert, execution falls through to clear the link and show
                        // WELCOME. Dismissing the alert later moves on to ENTER_EMAIL.
                        view.showAlertDialog(
                                message = getStringSafe(R.string.t_link_is_expired),
                                positiveText = getStringSafe(R.string.t_ok),
                                dismissListener = { goToEnterEmail() })
                    }
                } else if (linkType == "resetPassword") {
                    // Stored in fields rather than locals because the new password is submitted
                    // later, from the UPDATE_PASSWORD screen.
                    resetKey = deepLink?.getParameter("key")
                    resetToken = deepLink?.getParameter("token")
                    resetSid = deepLink?.getParameter("sid")?.toIntOrNull()
                    val isResetLinkParamsValid = !resetKey.isNullOrBlank() && !resetToken.isNullOrBlank() && resetSid != null

                    if (isResetLinkParamsValid) {
                        pendingState = SignState.UPDATE_PASSWORD
                        changeState(pendingState)
                        // Set after changeState, so the next onStart or onResume runs loadSession
                        // once.
                        isSessionNeedsUpdate = true
                        return
                    } else {
                        view.showAlertDialog(
                                message = getStringSafe(R.string.t_link_is_expired),
                                positiveText = getStringSafe(R.string.t_ok),
                                dismissListener = { goToEnterEmail() })
                    }
                }
                // Reached for an invalid link or for any link type other than the two handled
                // above.
                deepLink = null
                changeState(SignState.WELCOME)
            }
        } else {
            finish()
        }
    }

    /**
     * Only refreshes deepLink or pendingState, or starts a social login. Unlike handleLaunch, it
     * shows no new state and ignores the return value.
     */
    override fun onNewIntent(intent: Intent?) {
        parseIntent(intent)
    }

    /**
     * Only the first matching extra is read, in the order deepLink, state, socialType. A null
     * intent, or one with none of these extras, leaves the fields unchanged and returns true.
     */
    fun parseIntent(intent: Intent?): Boolean {
        intent?.let { intent ->
            when {
                intent.hasExtra("deepLink") -> {
                    intent.getParcelableExtra<Uri>("deepLink")?.let {
                        // The Uri is rebuilt from its trimmed text so surrounding whitespace never
                        // reaches DeepLink.
                        val link = DeepLink(Uri.parse(it.toString().trim()))
                        deepLink = if (!link.getType().isNullOrBlank()) link else null
                    }
                }
                intent.hasExtra("state") -> {
                    // A missing or unknown name falls back to WELCOME instead of failing. For
                    // example, "WELCOM" makes valueOf throw and WELCOME is used.
                    val state = intent.getStringExtra("state")?.let {
                        try {
                            SignState.valueOf(it)
                        } catch (e: Exception) {
                            SignState.WELCOME
                        }
                    } ?: SignState.WELCOME
                    pendingState = state
                }
                intent.hasExtra("socialType") -> {
                    try {
                        // An unknown name becomes null and no social activity starts, but
                        // pendingState still becomes EXIT below.
                        val type = intent.getStringExtra("socialType")?.let {
                            try {
                                SocialType.valueOf(it)
                            } catch (e: Exception) {
                                null
                            }
                        }
                        when (type) {
                            SocialType.TWITTER,
                            SocialType.GOOGLE,
                            SocialType.APPLE -> {
                                startSocialLogin(type)
                            }
                            else -> {
                            }
                        }
                    } catch (e: Exception) {
                        return false
                    }
                    // EXIT marks a launch that only runs a social login, so a cancelled social
                    // activity also cancels this screen in onActivityResult.
                    pendingState = SignState.EXIT
                }
            }
        }
        return true
    }

    /**
     * The flag is cleared before the request starts, so onStart and onResume, which both call
     * this, send only one session request per update.
     */
    @Synchronized
    fun loadSession(showSplash: Boolean) {
        if (!isBusy && isSessionNeedsUpdate) {
            isSessionNeedsUpdate = false
            setBusy(true)
            // Success ends the screen with RESULT_OK through onFinish. An error only clears busy
            // and leaves the current state on screen.
            val result = ConsumerSingleObserver<Any>(
                    { // Success
                        setBusy(false)
                        onFinish()
                    },
                    { // Error
                        setBusy(false)
                    })
            api.getSession().subscribe(result)
            addDisposable(result)
        }
    }

    override fun onPause() {
        super.onPause()
        activity.window.setSoftInputMode(1)
    }

    override fun onResume() {
        super.onResume()
        if (isSessionNeedsUpdate) {
            loadSession(true)
        }
    }

    override fun onStart() {
        super.onStart()
        if (isSessionNeedsUpdate) {
            loadSession(true)
        }
    }

    /**
     * Returns true when the press is consumed; false lets the activity handle it, which closes the
     * screen.
     */
    override fun handleBackPressed(): Boolean {
        // Maps the shown state to the previous step. For example, AGREE_POLICY goes back to
        // CREATE_NATIONALITY and then to CREATE_NAME, while end states and the email-verification
        // screens map to EXIT.
        val state = when (currentState) {
            SignState.WELCOME,
            SignState.VERIFY_EMAIL,
            SignState.RE_VERIFY_EMAIL,
            SignState.COMPLETE_SIGN_UP,
            SignState.UPDATE_PASSWORD,
            SignState.EXIT -> {
                SignState.EXIT
            }
            SignState.ENTER_EMAIL -> {
                // If the launch itself opened ENTER_EMAIL, back leaves the screen; otherwise it
                // returns to the entry state, for example WELCOME.
                if (pendingState == SignState.ENTER_EMAIL) SignState.EXIT else pendingState
            }
            SignState.ENTER_PASSWORD,
            SignState.CREATE_PASSWORD -> {
                SignState.ENTER_EMAIL
            }
            SignState.CREATE_NAME -> {
                SignState.CREATE_PASSWORD
            }
            SignState.CREATE_NATIONALITY -> {
                SignState.CREATE_NAME
            }
            SignState.AGREE_POLICY -> {
                SignState.CREATE_NATIONALITY
            }
            SignState.EDIT_EMAIL -> {
                SignState.VERIFY_EMAIL
            }
            SignState.PROCESS_SIGN_UP -> {
                // NONE is consumed without a state change, so back is ignored while
                // PROCESS_SIGN_UP is shown.
                SignState.NONE
            }
            SignState.FORGOTTEN_PASSWORD -> {
                // savedState holds the screen that opened this one, for example ENTER_PASSWORD.
                // Back returns there unless the launch started on this screen.
                if (pendingState == SignState.FORGOTTEN_PASSWORD) SignState.EXIT else savedState
            }
            SignState.NONE -> {
                // From NONE, back shows the entry state; if that is NONE too, the press is
                // consumed and nothing changes.
                pendingState
            }
        }

        return when (state) {
            SignState.NONE -> true
            // Not consumed, so the screen closes
            SignState.EXIT -> false
            else -> {
                changeState(state)
                true
            }
        }
    }

    /**
     * Shows the screen of [state]; nothing happens when it is already shown unless [force] is set.
     */
    fun changeState(state: SignState, force: Boolean = false, animate: Boolean = true) {
        // Captured before currentState changes because FORGOTTEN_PASSWORD stores it as its return
        // target.
        val previousState = currentState
        if (previousState == state && !force) {
            return
        }

        currentState = state

        when (state) {
            SignState.WELCOME -> {
                // Clearing here drops any half-finished sign-up or social data whenever the flow
                // returns to the start.
                signUpData.clear()
                view.showWelcome(state, getStringSafe(R.string.t_welcome_description))
            }
            SignState.ENTER_EMAIL -> {
                // Only this screen uses animate; handleLaunch passes false for the first screen it
                // shows.
                view.showEnterEmail(state, signUpData.email, signUpData.socialType, animate)
                tracker.sendEvent(EnterEmailEvent)
            }
            SignState.ENTER_PASSWORD -> {
                // Social accounts get a connect button label, while plain email login passes null
                // for it.
                when (signUpData.socialType) {
                    SocialType.TWITTER,
                    SocialType.GOOGLE,
                    SocialType.APPLE -> {
                        // The last argument compares savedState with ENTER_PASSWORD. It is false
                        // only when back from FORGOTTEN_PASSWORD returned here.
                        view.showEnterPassword(state,
                                               signUpData.email,
                                               getStringSafe(R.string.t_login_social_enter_password_description),
                                               getStringSafe(R.string.t_connect),
                                               savedState != state)
                    }
                    else -> {
                        view.showEnterPassword(state,
                                               signUpData.email,
                                               getStringSafe(R.string.t_login_enter_password_description),
                                               null,
                                               savedState != state)
                    }
                }
                // Reset after each showing so the comparison above is true on later visits.
                savedState = SignState.NONE
            }
            SignState.CREATE_PASSWORD -> {
                view.showCreatePassword(state)
                tracker.sendEvent(CreatePasswordEvent)
            }
            SignState.CREATE_NAME -> {
                view.showCreateName(state)
                tracker.sendEvent(CreateNameEvent)
            }
            SignState.CREATE_NATIONALITY -> {
                view.showCreateNationality(state)
                tracker.sendEvent(CreateNationalityEvent)
            }
            SignState.AGREE_POLICY -> {
                // isSouthKorea stays null until a nationality is picked. continueToPolicy refuses
                // to reach this screen without it, so the false fallback only guards the type.
                view.showAgreePolicy(state,
                                     signUpData.isSouthKorea ?: false,
                                     getStringSafe(R.string.t_login_push_notification_description))
                tracker.sendEvent(AgreePolicyEvent)
            }
            SignState.VERIFY_EMAIL -> {
                view.showVerifyEmail(state, signUpData.email)
                tracker.sendEvent(VerifyEmailEvent)
            }
            SignState.RE_VERIFY_EMAIL -> {
                view.showReVerifyEmail(state, signUpData.email)
            }
            SignState.EDIT_EMAIL -> {
                view.showEditEmail(state, signUpData.email, signUpData.socialType)
            }
            SignState.PROCESS_SIGN_UP -> {
                view.showProcessSignUp(state)
                tracker.sendEvent(ProcessSignUpEvent)
            }
            SignState.COMPLETE_SIGN_UP -> {
                view.showCompleteSignUp(state)
                tracker.sendEvent(CompleteSignUpEvent)
            }
            SignState.FORGOTTEN_PASSWORD -> {
                // Remembers the screen that opened this one as the back target.
                savedState = previousState
                view.showForgottenPassword(state)
                tracker.sendEvent(ForgottenPasswordEvent)
            }
            SignState.UPDATE_PASSWORD -> {
                view.showUpdatePassword(state)
                tracker.sendEvent(UpdatePasswordEvent)
            }
            else -> {
            }
        }
    }

    /**
     * The email is stored before the lookup. Only a successful existsUser answer leads to
     * ENTER_PASSWORD, and every failure goes to handleErrorResponse.
     */
    override fun checkEmail(value: String) {
        if (isActionLocked()) {
            return
        }
        setBusy(true)
        signUpData.email = value
        val result = ConsumerSingleObserver<Any>(
                { // Success
                    setBusy(false)
                    changeState(SignState.ENTER_PASSWORD)
                },
                { // Error
                    setBusy(false)
                    handleErrorResponse(it)
                })
        SingleObserveOn(api.existsUser(value), AndroidSchedulers.mainThread()).subscribe(result)
        addDisposable(result)
    }

    /**
     * Returns silently unless the public key and all three reset-link values are present; these
     * guards run before the action lock check.
     */
    override fun submitEncryptedPassword(password: String) {
        val pKey = publicKey ?: return
        val key = resetKey ?: return
        val token = resetToken ?: return
        val sId = resetSid ?: return
        if (isActionLocked()) {
            return
        }
        val encryptor = RsaEncryptor()
        val pubKey = encryptor.getPublicKey(pKey)
        // encryptedPassword is null when getPublicKey returns null for the fetched key text.
        val encryptedPassword = pubKey?.let { encryptor.encrypt(password, it) }
        val result = ConsumerSingleObserver<Any>(
                { // Success
                    // Success leads to ENTER_EMAIL. Every error shows the same already-updated
                    // message, whatever the cause.
                    changeState(SignState.ENTER_EMAIL)
                },
                { // Error
                    view.showAlertDialog(
                            message = getStringSafe(R.string.t_password_already_updated),
                            positiveText = getStringSafe(R.string.t_ok))
                })
        SingleObserveOn(api.updatePassword(encryptedPassword, sId, key, token), AndroidSchedulers.mainThread()).subscribe(result)
        addDisposable(result)
    }

    override fun loadTerms() {
        if (isActionLocked()) {
            return
        }
        val result = ConsumerSingleObserver<Any>(
                { // Success
                    // The fetched result goes straight to view.openTerms, and errors go to
                    // showErrorMsg.
                    view.openTerms(it)
                },
                { // Error
                    showErrorMsg(it)
                })
        SingleObserveOn(api.getTerms(), AndroidSchedulers.mainThread()).subscribe(result)
        addDisposable(result)
    }

    override fun loadTermsPolicy() {
        if (isActionLocked()) {
            return
        }
        val result = ConsumerSingleObserver<Any>(
                { // Success
                    // Uses the same getTerms request as loadTerms; only the view method receiving
                    // the result differs.
                    view.openPrivacyPolicy(it)
                },
                { // Error
                    showErrorMsg(it)
                })
        SingleObserveOn(api.getTerms(), AndroidSchedulers.mainThread()).subscribe(result)
        addDisposable(result)
    }

    override fun onCancel() {
        cancel()
    }

    override fun onFinish() {
        // RESULT_OK is set before finish so the calling activity receives it.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onForgotPassword() {
        if (isActionLocked()) {
            return
        }
        changeState(SignState.FORGOTTEN_PASSWORD)
        hideKeyboard()
    }

    override fun setPassword(password: String) {
        val pKey = publicKey ?: return
        if (isActionLocked()) {
            return
        }
        // The raw password and the server key are passed to signUpData.setPassword; the flow moves
        // on only once the key has arrived.
        signUpData.setPassword(pKey, password)
        changeState(SignState.CREATE_NAME)
        hideKeyboard()
    }

    override fun setName(firstName: String, lastName: String) {
        if (isActionLocked()) {
            return
        }
        signUpData.firstName = firstName
        signUpData.lastName = lastName
        changeState(SignState.CREATE_NATIONALITY)
        hideKeyboard()
    }

    override fun selectNationality() {
        if (isActionLocked()) {
            return
        }
        // Picking index 0 of t_nationality sets isSouthKorea to true and any other index sets it
        // to false. The array is read again to display the chosen label.
        view.showSingleChoiceDialog(
                title = getStringSafe(R.string.t_select_your_nationality),
                items = stringArray(R.array.t_nationality).toList(),
                positiveText = getStringSafe(R.string.t_ok),
                itemListener = { _, _, which ->
                    signUpData.isSouthKorea = which == 0
                    view.setNationality(stringArray(R.array.t_nationality)[which])
                },
                negativeText = getStringSafe(R.string.t_cancel),
                dismissListener = { hideKeyboard() },
                cancelable = false)
    }

    override fun goToEnterEmail() {
        if (isActionLocked()) {
            return
        }
        changeState(SignState.ENTER_EMAIL)
        hideKeyboard()
    }

    override fun continueToPolicy() {
        // Blocks the next step until selectNationality has set the flag.
        signUpData.isSouthKorea ?: return
        if (isActionLocked()) {
            return
        }
        changeState(SignState.AGREE_POLICY)
        hideKeyboard()
    }

    override fun signUp() {
        if (isActionLocked()) {
            return
        }
        // Notification opt-ins are forced off and currency and language are taken from AppConfig,
        // overwriting earlier values before the whole record is sent.
        signUpData.isEmailNotificationEnabled = false
        signUpData.isPushNotificationEnabled = false
        signUpData.currencyType = AppConfig.currencyType
        signUpData.languageCode = AppConfig.languageCode
        val result = ConsumerSingleObserver<Any>(
                { // Success
                    changeState(SignState.VERIFY_EMAIL)
                },
                { // Error
                    showErrorMsg(it)
                })
        SingleObserveOn(api.createUser(signUpData), AndroidSchedulers.mainThread()).subscribe(result)
        addDisposable(result)
        hideKeyboard()
    }

    override fun resendVerificationEmail() {
        val email = signUpData.email ?: return
        if (isActionLocked()) {
            return
        }
        // Nothing is sent until the user confirms. A successful resend shows nothing, and errors
        // go to handleErrorResponse.
        view.showConfirmDialog(
                message = getStringSafe(R.string.t_should_we_resend_the_email),
                positiveText = getStringSafe(R.string.t_yes),
                positiveListener = {
                    val result = ConsumerSingleObserver<Any>(
                            { // Success
                            },
                            { // Error
                                handleErrorResponse(it)
                            })
                    SingleObserveOn(api.resendVerificationEmail(email), AndroidSchedulers.mainThread()).subscribe(result)
                    addDisposable(result)
                },
                negativeText = getStringSafe(R.string.t_no),
                dismissListener = { hideKeyboard() },
                cancelable = false)
    }

    override fun sendEmailCode() {
        val email = signUpData.email ?: return
        if (isActionLocked()) {
            return
        }
        // Unlike sendEmailVerification, this leaves the stored email and the state unchanged and
        // only toggles busy around the request.
        setBusy(true)
        val result = ConsumerSingleObserver<Any>(
                { // Success
                    setBusy(false)
                },
                { // Error
                    setBusy(false)
                    handleErrorResponse(it)
                })
        SingleObserveOn(api.sendVerificationEmail(email), AndroidSchedulers.mainThread()).subscribe(result)
        addDisposable(result)
    }

    override fun updateEmail(newEmail: String) {
        if (isActionLocked()) {
            return
        }
        // The old email is kept so the error callback can restore it. The new one must be set
        // first because createUser sends the whole record.
        val email = signUpData.email
        signUpData.email = newEmail
        val result = ConsumerSingleObserver<Any>(
                { // Success
                    changeState(SignState.VERIFY_EMAIL)
                },
                { // Error
                    signUpData.email = email
                    showErrorMsg(it)
                })
        SingleObserveOn(api.createUser(signUpData), AndroidSchedulers.mainThread()).subscribe(result)
        addDisposable(result)
    }

    override fun login(password: String) {
        val pKey = publicKey ?: return
        val email = signUpData.email ?: return

        // setPassword must run before password is read; a null result stops the login before the
        // lock check.
        signUpData.setPassword(pKey, password)
        val pass = signUpData.password ?: return

        if (isActionLocked()) {
            return
        }
        setBusy(true)
        // Both chains log in, store the result, reload the session and then fetch and store the
        // user. Social accounts also call connectSocial with signUpData between login and the
        // session reload, and any failing step skips the rest.
        val user = when (signUpData.socialType) {
            SocialType.TWITTER,
            SocialType.GOOGLE,
            SocialType.APPLE -> {
                // The social account gets connected to the existing one
                val saved = SingleFlatMap(api.login(email, pass)) { api.saveLoginResult(it) }
                val connected = SingleFlatMap(saved) { api.connectSocial(signUpData) }
                val session = SingleFlatMap(connected) { api.getSession() }
                val userMe = SingleFlatMap(session) { api.getUserMe() }
                SingleFlatMap(userMe) { api.saveUserMe(it) }
            }
            else -> {
                val saved = SingleFlatMap(api.login(email, pass)) { api.saveLoginResult(it) }
                val session = SingleFlatMap(saved) { api.getSession() }
                val userMe = SingleFlatMap(session) { api.getUserMe() }
                SingleFlatMap(userMe) { api.saveUserMe(it) }
            }
        }
        // EXIT makes handleSignUpResult finish with RESULT_OK once the device is registered.
        handleSignUpResult(user, SignState.EXIT)
    }

    /**
     * Subscribing here starts every request in the given chain, followed by registerDevice and
     * another getUserMe. busy is cleared in both callbacks, whether or not the caller set it.
     */
    fun handleSignUpResult(user: Single<UserMe>, nextState: SignState) {
        val deviceInfo = getDeviceInfo()
        // Without device info the activity finishes at once, with no result set and nothing
        // subscribed.
        if (deviceInfo == null) {
            finish()
            return
        }

        pendingUser = user
        val registered = SingleFlatMap(SingleObserveOn(user, AndroidSchedulers.mainThread())) { api.registerDevice(deviceInfo) }
        val refreshed = SingleFlatMap(registered) { api.getUserMe() }
        val result = ConsumerSingleObserver<Any>(
                { // Success
                    setBusy(false)
                    // EXIT finishes with RESULT_OK. Any other target, such as COMPLETE_SIGN_UP
                    // after a verified link, is shown instead.
                    if (nextState == SignState.EXIT) {
                        onFinish()
                    } else {
                        changeState(nextState)
                    }
                },
                { // Error
                    setBusy(false)
                    handleErrorResponse(it)
                })
        SingleObserveOn(refreshed, AndroidSchedulers.mainThread()).subscribe(result)
        addDisposable(result)
    }

    /**
     * The email is stored and VERIFY_EMAIL shown only after the request succeeds, so a failed send
     * keeps the previous email.
     */
    override fun sendEmailVerification(email: String) {
        if (isActionLocked()) {
            return
        }
        setBusy(true)
        val result = ConsumerSingleObserver<Any>(
                { // Success
                    setBusy(false)
                    signUpData.email = email
                    changeState(SignState.VERIFY_EMAIL)
                },
                { // Error
                    setBusy(false)
                    handleErrorResponse(it)
                })
        SingleObserveOn(api.sendVerificationEmail(email), AndroidSchedulers.mainThread()).subscribe(result)
        addDisposable(result)
    }

    override fun openSelectSocial() {
        if (isActionLocked()) {
            return
        }
        // 10002 must match the select-social branch of onActivityResult.
        startActivityForResult(Intent(context, SelectSocialActivity::class.java), 10002)
        tracker.sendEvent(SelectSocialEvent)
    }

    /**
     * Each social type opens its own account activity with a request code that onActivityResult
     * routes back: 10000 for Twitter, 10001 for Google, 10004 for Apple. A null or other type does
     * nothing.
     */
    override fun startSocialLogin(social: SocialType?) {
        if (isActionLocked()) return

        when (social) {
            SocialType.TWITTER -> {
                startActivityForResult(Intent(context, TwitterAccountActivity::class.java), 10000)
            }
            SocialType.GOOGLE -> {
                startActivityForResult(Intent(context, GoogleAccountActivity::class.java), 10001)
            }
            SocialType.APPLE -> {
                startActivityForResult(Intent(context, AppleAccountActivity::class.java), 10004)
            }
            else -> {
            }
        }
    }

    /**
     * Routes results by request code. The social branches clear signUpData, copy the returned
     * credentials into it and log in with them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        hideKeyboard()

        when (requestCode) {
            // Only RESULT_OK passes pendingUser to handleSignUpResult again. -10001 and any other
            // code clear the stored login and reload the session and user, and only the other
            // codes then cancel the screen.
            9999 -> {
                when (resultCode) {
                    -10001 -> {
                        val session = SingleFlatMap(api.clearLogin()) { api.getSession() }
                        val user = SingleFlatMap(session) { api.getUserMe() }
                        val result = ConsumerSingleObserver<Any>(
                                { // Success
                                },
                                { // Error
                                    handleErrorResponse(it)
                                })
                        SingleObserveOn(user, AndroidSchedulers.mainThread()).subscribe(result)
                        addDisposable(result)
                    }
                    Activity.RESULT_OK -> {
                        pendingUser?.let { handleSignUpResult(it, SignState.COMPLETE_SIGN_UP) }
                    }
                    else -> {
                        val session = SingleFlatMap(api.clearLogin()) { api.getSession() }
                        val user = SingleFlatMap(session) { api.getUserMe() }
                        val result = ConsumerSingleObserver<Any>(
                                { // Success
                                    cancel()
                                },
                                { // Error
                                    handleErrorResponse(it)
                                })
                        SingleObserveOn(user, AndroidSchedulers.mainThread()).subscribe(result)
                        addDisposable(result)
                    }
                }
            }
            // Select social
            10002 -> {
                // A missing or unknown selectedSocial becomes null, and startSocialLogin then does
                // nothing.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    try {
                        val socialType = data.getStringExtra("selectedSocial")?.let {
                            try {
                                SocialType.valueOf(it)
                            } catch (e: Exception) {
                                null
                            }
                        }
                        startSocialLogin(socialType)
                    } catch (e: Exception) {
                        Logger.error(e.toString())
                    }
                }
            }
            // Twitter
            10000 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.let {
                        signUpData.clear()
                        val id = it.getStringExtra("id")
                        val token = it.getStringExtra("token")
                        when {
                            // Twitter needs both id and token; if either is missing, the screen is
                            // cancelled.
                            id == null || token == null -> {
                                cancel()
                            }
                            else -> {
                                signUpData.socialId = id
                                signUpData.socialType = SocialType.TWITTER
                                signUpData.email = it.getStringExtra("email")
                                signUpData.socialToken = token
                                signUpData.socialTokenSecret = it.getStringExtra("tokenSecret")
                                loginWithSocial(signUpData.socialType,
                                                signUpData.socialId,
                                                signUpData.socialToken,
                                                signUpData.socialTokenSecret)
                            }
                        }
                    }
                } else {
                    // A cancelled social activity closes this screen only when the launch was just
                    // for social login; otherwise the current step stays on screen.
                    if (pendingState == SignState.EXIT) {
                        cancel()
                    }
                }
            }
            // Google
            10001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.let {
                        signUpData.clear()
                        // Google and Apple fall back to an empty id. A null token makes
                        // loginWithSocial return before anything is sent.
                        signUpData.socialId = it.getStringExtra("id") ?: ""
                        signUpData.socialType = SocialType.GOOGLE
                        signUpData.email = it.getStringExtra("email")
                        signUpData.socialToken = it.getStringExtra("token")
                        signUpData.socialTokenSecret = it.getStringExtra("tokenSecret")

                        loginWithSocial(signUpData.socialType,
                                        signUpData.socialId,
                                        signUpData.socialToken,
                                        signUpData.socialTokenSecret)
                    }
                } else {
                    if (pendingState == SignState.EXIT) {
                        cancel()
                    }
                }
            }
            // Apple
            10004 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.let {
                        signUpData.clear()
                        signUpData.socialId = it.getStringExtra("id") ?: ""
                        signUpData.socialType = SocialType.APPLE
                        // Apple reads no email, and its secret comes from the secret extra rather
                        // than tokenSecret.
                        signUpData.socialToken = it.getStringExtra("token")
                        signUpData.socialTokenSecret = it.getStringExtra("secret")

                        loginWithSocial(signUpData.socialType,
                                        signUpData.socialId,
                                        signUpData.socialToken,
                                        signUpData.socialTokenSecret)
                    }
                } else {
                    if (pendingState == SignState.EXIT) {
                        cancel()
                    }
                }
            }
        }
    }

    /**
     * Type and token are required, while id and secret may be null and are passed as they are.
     * Success finishes with RESULT_OK.
     */
    fun loginWithSocial(socialType: SocialType?, socialId: String?, socialToken: String?, socialSecret: String?) {
        socialType ?: return
        socialToken ?: return

        setBusy(true)
        val result = ConsumerSingleObserver<Any>(
                { // Success
                    setBusy(false)
                    onFinish()
                },
                { // Error
                    setBusy(false)
                    handleErrorResponse(it)
                })
        // The enum constant's name, for example GOOGLE, is the type string sent.
        SingleObserveOn(api.loginWithSocial(socialType.name, socialId, socialToken, socialSecret), AndroidSchedulers.mainThread()).subscribe(result)
        addDisposable(result)
    }
}
