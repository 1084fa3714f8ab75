/*
 * Draws the sign screen for its presenter: either the welcome page or one reusable form. Each step
 * method sets the form's title, description, visible fields and two buttons. Every step method
 * passes its state and texts to showForm. showForm records the state, releases the presenter's
 * click lock and rewires both buttons to send what was typed to the presenter. Dialogs go through
 * show, which also releases the lock and replaces any dialog already open. initView must run
 * before any show method, because it binds all the lateinit views.
 */
package sign

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.base.ActivityViewBase
import app.base.BaseActivity2
import app.billing.register.WebIntents
import app.dialog.DialogClickListener2
import app.dialog.SelectionCallback
import app.dialog.SimpleListDialog
import app.webview.WebActivityKey
import co.evlera.account.defines.SocialType
import co.valmetro.weply.R
import co.valmetro.weply.screen.my.sign.SignPresenter
import co.valmetro.weply.screen.my.sign.SignPresenter.SignState
import co.valmetro.weply.screen.my.sign.view.WelcomeView
import dialogbuilder.AlertDialogBuilder
import selection.RadioSelection

/**
 * The sign screen: the welcome page, or one step of signing in or up in a form whose fields and
 * buttons each step sets. A new step or dialog takes taps at once (the presenter's click lock is
 * released).
 */
class SignView(activity: BaseActivity2) : ActivityViewBase(activity), WelcomeView.Listener {
    /**
     * Cast on each use instead of stored, so taps reach whichever presenter is attached at that
     * moment.
     */
    private val contract: SignContract get() = getPresenter() as SignContract

    /**
     * These views are bound in initView. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var welcomeView: WelcomeView
    lateinit var formLayout: View
    lateinit var titleTextView: TextView
    lateinit var descriptionTextView: TextView
    lateinit var emailEditText: EditText
    lateinit var passwordEditText: EditText
    lateinit var firstNameEditText: EditText
    lateinit var lastNameEditText: EditText
    lateinit var nationalityTextView: TextView
    lateinit var termsTextView: TextView
    lateinit var privacyTextView: TextView
    lateinit var primaryButton: Button
    lateinit var secondaryButton: Button

    /** The language the terms pages open in. */
    private var pageLanguage: String? = null

    /** The step shown. */
    var state: SignState = SignState.NONE

    /**
     * Sets the layout and binds each view by id. It then hooks the three rows whose actions stay
     * the same on every step. The two form buttons are hooked again on each step, in showForm.
     */
    override fun initView(context: Context) {
        activity.setContentView(R.layout.activity_sign)
        welcomeView = activity.findViewById(R.id.signWelcomeView)
        formLayout = activity.findViewById(R.id.signFormLayout)
        titleTextView = activity.findViewById(R.id.signTitleTextView)
        descriptionTextView = activity.findViewById(R.id.signDescriptionTextView)
        emailEditText = activity.findViewById(R.id.signEmailEditText)
        passwordEditText = activity.findViewById(R.id.signPasswordEditText)
        firstNameEditText = activity.findViewById(R.id.signFirstNameEditText)
        lastNameEditText = activity.findViewById(R.id.signLastNameEditText)
        nationalityTextView = activity.findViewById(R.id.signNationalityTextView)
        termsTextView = activity.findViewById(R.id.signTermsTextView)
        privacyTextView = activity.findViewById(R.id.signPrivacyTextView)
        primaryButton = activity.findViewById(R.id.signPrimaryButton)
        secondaryButton = activity.findViewById(R.id.signSecondaryButton)
        // The welcome page's sign-in, sign-up and provider taps come back through the Listener
        // methods below.
        welcomeView.listener = this
        nationalityTextView.setOnClickListener { contract.selectNationality() }
        termsTextView.setOnClickListener { contract.loadTerms() }
        privacyTextView.setOnClickListener { contract.loadTermsPolicy() }
    }

    /**
     * Only stores the code. It is read when a terms page opens, so setting it later does not
     * change a page that is already open.
     */
    fun setLanguageCode(languageCode: String) {
        pageLanguage = languageCode
    }

    /**
     * Sign in and sign up both lead to the same email step.
     */
    override fun onSignInClick() = contract.goToEnterEmail()

    override fun onSignUpClick() = contract.goToEnterEmail()

    override fun onSocialClick(type: SocialType) = contract.startSocialLogin(type)

    /**
     * Records the state and releases the lock just as showForm does, then hides the form behind
     * the welcome page.
     */
    fun showWelcome(state: SignState, description: String) {
        this.state = state
        (getPresenter() as SignPresenter).releaseLock()
        welcomeView.setDescription(description)
        welcomeView.visibility = View.VISIBLE
        formLayout.visibility = View.GONE
    }

    /** Shows the form with [fields] and the buttons that are given a text; the other fields hide. */
    private fun showForm(
        state: SignState,
        title: String,
        description: String?,
        fields: List<View>,
        primaryText: String?,
        primaryAction: () -> Unit = {},
        secondaryText: String? = null,
        secondaryAction: () -> Unit = {}
    ) {
        // Recorded before anything is drawn, so state always names the last step shown.
        this.state = state
        (getPresenter() as SignPresenter).releaseLock()
        welcomeView.visibility = View.GONE
        formLayout.visibility = View.VISIBLE
        titleTextView.text = title
        descriptionTextView.text = description
        // A null or empty description hides the line instead of leaving a blank gap.
        descriptionTextView.visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Each optional field hides unless it is listed in fields. For example, showCreateName
        // lists only the two name fields, so email, password, nationality, terms and privacy all
        // hide.
        for (field in listOf(emailEditText, passwordEditText, firstNameEditText, lastNameEditText,
                             nationalityTextView, termsTextView, privacyTextView)) {
            field.visibility = if (field in fields) View.VISIBLE else View.GONE
        }
        // The password is cleared on every step change, so it never carries into another step. The
        // other fields keep their text.
        passwordEditText.text = null
        primaryButton.text = primaryText
        // A null text hides the button. Its listener below is still replaced, so an earlier step's
        // action is dropped.
        primaryButton.visibility = if (primaryText == null) View.GONE else View.VISIBLE
        // With the default empty lambda, a tap does nothing.
        primaryButton.setOnClickListener { primaryAction() }
        secondaryButton.text = secondaryText
        secondaryButton.visibility = if (secondaryText == null) View.GONE else View.VISIBLE
        secondaryButton.setOnClickListener { secondaryAction() }
    }

    /**
     * Formats a string resource with args through the host context.
     */
    private fun text(id: Int, vararg args: Any): String = activity.hostContext.getString(id, *args)

    /**
     * Trims the typed text. The password steps read their field directly, so passwords are sent
     * untrimmed.
     */
    private fun typed(field: EditText): String = field.text.toString().trim()

    /**
     * socialType's value fills the description only for Twitter, Google and Apple. Any other type
     * shows no description.
     */
    fun showEnterEmail(state: SignState, email: String?, socialType: SocialType, animate: Boolean) {
        // Set before showForm, which never changes the email field's text.
        emailEditText.setText(email)
        val social = socialType == SocialType.TWITTER || socialType == SocialType.GOOGLE || socialType == SocialType.APPLE
        showForm(state, text(R.string.sign_enter_email_title),
                 if (social) text(R.string.sign_social_email_description, socialType.value) else null,
                 listOf(emailEditText), text(R.string.sign_continue), { contract.checkEmail(typed(emailEditText)) },
                 text(R.string.sign_other_accounts), { contract.openSelectSocial() })
    }

    fun showEnterPassword(state: SignState, email: String?, description: String, buttonText: String?, animate: Boolean) {
        // A null buttonText falls back to the sign-in label. The password goes to login exactly as
        // typed.
        showForm(state, text(R.string.sign_enter_password_title), "$email\n$description", listOf(passwordEditText),
                 buttonText ?: text(R.string.sign_sign_in), { contract.login(passwordEditText.text.toString()) },
                 text(R.string.sign_forgot_password), { contract.onForgotPassword() })
    }

    fun showCreatePassword(state: SignState) {
        // Continue hands the untrimmed password to setPassword.
        showForm(state, text(R.string.sign_create_password_title), null, listOf(passwordEditText),
                 text(R.string.sign_continue), { contract.setPassword(passwordEditText.text.toString()) })
    }

    fun showCreateName(state: SignState) {
        // Both names are trimmed before setName.
        showForm(state, text(R.string.sign_create_name_title), null, listOf(firstNameEditText, lastNameEditText),
                 text(R.string.sign_continue), { contract.setName(typed(firstNameEditText), typed(lastNameEditText)) })
    }

    /**
     * Continue passes no value. The choice is made through the nationality row, which calls
     * selectNationality, and setNationality only changes that row's text.
     */
    fun showCreateNationality(state: SignState) {
        showForm(state, text(R.string.sign_nationality_title), null, listOf(nationalityTextView),
                 text(R.string.sign_continue), { contract.continueToPolicy() })
    }

    fun setNationality(nationality: String) {
        nationalityTextView.text = nationality
    }

    /**
     * pushDescription fills the description line. The terms and privacy rows open their pages
     * through the presenter.
     */
    fun showAgreePolicy(state: SignState, isSouthKorea: Boolean, pushDescription: String) {
        showForm(state, text(R.string.sign_agree_title), pushDescription, listOf(termsTextView, privacyTextView),
                 text(R.string.sign_agree_and_sign_up), { contract.signUp() })
    }

    /**
     * A null email shows as empty text. Change email goes straight to the presenter's EDIT_EMAIL
     * state instead of through SignContract.
     */
    fun showVerifyEmail(state: SignState, email: String?) {
        showForm(state, text(R.string.sign_verify_email_title), text(R.string.sign_verify_email_description, email.orEmpty()),
                 emptyList(), text(R.string.sign_resend_email), { contract.resendVerificationEmail() },
                 text(R.string.sign_change_email), { (getPresenter() as SignPresenter).changeState(SignState.EDIT_EMAIL) })
    }

    /**
     * Like showVerifyEmail, but the second button goes back to the email step.
     */
    fun showReVerifyEmail(state: SignState, email: String?) {
        showForm(state, text(R.string.sign_re_verify_email_title), text(R.string.sign_re_verify_email_description, email.orEmpty()),
                 emptyList(), text(R.string.sign_resend_email), { contract.resendVerificationEmail() },
                 text(R.string.sign_sign_in), { contract.goToEnterEmail() })
    }

    /**
     * Save sends the trimmed new email to updateEmail.
     */
    fun showEditEmail(state: SignState, email: String?, socialType: SocialType) {
        emailEditText.setText(email)
        showForm(state, text(R.string.sign_edit_email_title), null, listOf(emailEditText),
                 text(R.string.sign_save), { contract.updateEmail(typed(emailEditText)) })
    }

    /**
     * No fields, and with primaryText null both buttons hide, so the step waits for the next show
     * call.
     */
    fun showProcessSignUp(state: SignState) {
        showForm(state, text(R.string.sign_processing), null, emptyList(), null)
    }

    fun showCompleteSignUp(state: SignState) {
        showForm(state, text(R.string.sign_complete_title), null, emptyList(), text(R.string.sign_start), { contract.onFinish() })
    }

    /**
     * The email field keeps whatever text an earlier step set, so the address is already filled
     * in.
     */
    fun showForgottenPassword(state: SignState) {
        showForm(state, text(R.string.sign_forgotten_title), text(R.string.sign_forgotten_description), listOf(emailEditText),
                 text(R.string.sign_send_link), { contract.sendEmailVerification(typed(emailEditText)) })
    }

    fun showUpdatePassword(state: SignState) {
        showForm(state, text(R.string.sign_update_password_title), null, listOf(passwordEditText),
                 text(R.string.sign_save), { contract.submitEncryptedPassword(passwordEditText.text.toString()) })
    }

    /** The terms page under the web pages' base address [webUrl], in the app's language. */
    fun openTerms(webUrl: Any) = openPage("${webUrl}static/terms/agreement", R.string.sign_terms)

    /**
     * The path is appended directly to webUrl's string form, so the base must end with a slash.
     * For example, a base of x/ gives x/static/terms/privacy.
     */
    fun openPrivacyPolicy(webUrl: Any) = openPage("${webUrl}static/terms/privacy", R.string.sign_privacy)

    private fun openPage(url: String, title: Int) {
        // languageCode is added only after setLanguageCode has been called. For example, with en
        // the page becomes .../agreement?languageCode=en.
        val page = Uri.parse(url).buildUpon().apply { pageLanguage?.let { appendQueryParameter("languageCode", it) } }.build()
        // Opens the address in the app's web screen, titled with the given string resource.
        activity.startActivity(WebIntents.createIntent(activity, text(title), page.toString(), WebActivityKey.CLOSE))
    }

    /** A dialog, like a new step, takes taps at once. */
    private fun show(builder: AlertDialogBuilder) {
        (getPresenter() as SignPresenter).releaseLock()
        // Any earlier dialog is dismissed before the new one is stored in dialog and shown.
        dismissDialogs()
        dialog = SimpleListDialog(builder).also { it.show() }
    }

    /**
     * Adapts a plain lambda to the dialog click interface and ignores which dialog was clicked.
     */
    private fun listener(action: () -> Unit) = object : DialogClickListener2 {
        override fun onClick(dialog: DialogInterface) = action()
    }

    fun showAlertDialog(message: String, positiveText: String, dismissListener: (() -> Unit)? = null) {
        show(AlertDialogBuilder(activity).apply {
            content = message
            this.positiveText = positiveText
            // With no dismissListener given, the dialog gets no dismiss listener.
            this.dismissListener = dismissListener?.let { DialogInterface.OnDismissListener { _ -> it() } }
        })
    }

    fun showConfirmDialog(
        message: String,
        positiveText: String,
        positiveListener: () -> Unit,
        negativeText: String,
        dismissListener: () -> Unit,
        cancelable: Boolean
    ) {
        show(AlertDialogBuilder(activity).apply {
            content = message
            this.positiveText = positiveText
            this.positiveListener = listener(positiveListener)
            this.negativeText = negativeText
            // The negative button has text here but no listener of its own.
            this.dismissListener = DialogInterface.OnDismissListener { dismissListener() }
            this.cancelable = cancelable
        })
    }

    /** A radio list; the confirm button hands the checked row and its position to [itemListener]. */
    fun showSingleChoiceDialog(
        title: String,
        items: List<String>,
        positiveText: String,
        itemListener: (SimpleListDialog, RadioSelection, Int) -> Unit,
        negativeText: String,
        dismissListener: () -> Unit,
        cancelable: Boolean
    ) {
        show(AlertDialogBuilder(activity).apply {
            this.title = title
            // Each item becomes a radio row titled with its text, in the given order.
            this.items = items.mapTo(ArrayList()) { RadioSelection(title = it) }
            this.positiveText = positiveText
            // The confirm button hands over the chosen row and its position in items.
            confirmCallback = object : SelectionCallback {
                override fun onItemSelected(dialog: SimpleListDialog, selectedItem: RadioSelection, position: Int) =
                    itemListener(dialog, selectedItem, position)
            }
            this.negativeText = negativeText
            this.dismissListener = DialogInterface.OnDismissListener { dismissListener() }
            this.cancelable = cancelable
        })
    }
}
