/*
 * Fills and drives the sender registration form from the launching intent. onReceiveIntent needs a
 * mode name and finishes the activity if it is absent or is not a RegisterMode value. INSERT takes
 * an optional shipping address and a preset email, EDIT copies an existing syvaZa into sender, and
 * each mode sets its own toolbar title and email field. The presenter keeps the sender, the
 * shipping address and the email-editable flag. Choosing a calling code opens a country search
 * under request 10000, and its result is written into sender's phone number and shown on screen.
 */
package co.valmetro.weply.screen.shop.checkout.shipping.sender.register

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.config.AppConfig
import app.databinding.RegisterSyvaZaBinding
import app.shipping.register.RegisterMode
import app.shipping.register.RegisterSyvaZaView
import app.shipping.register.SyvaZaRepository
import app.util.StringFormatter
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.entity.UserSyvaZa
import co.valmetro.weply.entity.parcel.UserShippingAddressParcel
import co.valmetro.weply.entity.parcel.UserSyvaZaParcel
import app.worker.ActivityArgs

class RegisterSyvaZaPresenter(
    activity: BaseActivity2,
    domainInterface: SyvaZaRepository
) : BaseExceptionPresenter<RegisterSyvaZaView, SyvaZaRepository>(activity, domainInterface),
    ActivityPresenter {

    /**
     * The one sender object for this screen, starting with isDefaultSender true; EDIT mode copies
     * into it with setSyvaZa instead of replacing it.
     */
    val sender = UserSyvaZa().apply {
        isDefaultSender = true
    }

    /**
     * Null unless the intent carries a userShippingAddress parcel, in either mode.
     */
    var shippingAddress: UserShippingAddress? = null

    var mode = RegisterMode.INSERT

    var emailEditable = true

    override fun onNewIntent(intent: Intent?) {}

    override fun handleBackPressed(): Boolean = false

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        // A null intent or a missing mode extra falls through to the elvis below and finishes the
        // activity. The lambda ends in an assignment, so it yields Unit, and the elvis never runs
        // after a successful pass.
        intent?.getStringExtra("mode")?.let { modeName ->
            val mode = try {
                // valueOf throws for a name that matches no RegisterMode constant, and the catch
                // maps that to null.
                RegisterMode.valueOf(modeName)
            } catch (e: Exception) {
                null
            }

            if (mode == null) {
                finishActivity()
                // Returns from onReceiveIntent itself, so nothing else is bound.
                return
            }

            this.mode = mode

            // Defaults to true, so the copy-address layout shows unless the caller passes false.
            val showLoadSameInformation = intent.getBooleanExtra("showLoadSameInformation", true)
            ((activity.bindingView as RegisterSyvaZaView).binding as RegisterSyvaZaBinding)
                .copyAddressLayout.visibility = if (showLoadSameInformation) {
                View.VISIBLE
            } else {
                View.GONE
            }

            when (this.mode) {
                RegisterMode.INSERT -> {
                    intent.getParcelableExtra<UserShippingAddressParcel>("userShippingAddress")?.let {
                        shippingAddress = it.userShippingAddress
                    }

                    // Only INSERT reads userEmail; if the extra is absent, sender keeps its
                    // current email.
                    intent.getStringExtra("userEmail")?.let {
                        sender.email = it
                    }
                }
                RegisterMode.EDIT -> {
                    intent.getParcelableExtra<UserSyvaZaParcel>("syvaZa")?.let {
                        sender.setSyvaZa(it.userSyvaZa)
                    }

                    intent.getParcelableExtra<UserShippingAddressParcel>("userShippingAddress")?.let {
                        shippingAddress = it.userShippingAddress
                    }
                }
                else -> {}
            }

            // Read for both modes with the same default of true, before either mode applies it
            // below.
            emailEditable = intent.getBooleanExtra("emailEditable", true)

            val languageView = activity.bindingView as RegisterSyvaZaView
            (languageView.binding as RegisterSyvaZaBinding).nameView.setEvleraLanguage(AppConfig.language)

            when (this.mode) {
                RegisterMode.INSERT -> {
                    val titleView = activity.bindingView as RegisterSyvaZaView
                    val title = getStringRes(R.string.t_checkout_add_shopper_information)
                    (titleView.binding as RegisterSyvaZaBinding).toolbarView.setTitleText(title)

                    val emailView = activity.bindingView as RegisterSyvaZaView
                    // INSERT sets the email text and its enabled state directly, while EDIT leaves
                    // both to bindSender.
                    val email = sender.email
                    (emailView.binding as RegisterSyvaZaBinding).emailEditText.setText(email)
                    (emailView.binding as RegisterSyvaZaBinding).emailEditText.isEnabled = emailEditable
                    emailView.setEmailEditable(emailEditable)
                }
                RegisterMode.EDIT -> {
                    val titleView = activity.bindingView as RegisterSyvaZaView
                    val title = getStringRes(R.string.t_edit_shopper_information)
                    (titleView.binding as RegisterSyvaZaBinding).toolbarView.setTitleText(title)

                    (activity.bindingView as RegisterSyvaZaView).bindSender(sender, emailEditable)
                }
                else -> {}
            }

            // Cleared so that the onStart and onResume that follow do not call refreshView.
            exitRequested = false
        } ?: finishActivity()
    }

    override fun onStart() {
        if (exitRequested) {
            refreshView(true)
        }
    }

    override fun onPause() {}

    override fun onResume() {
        if (exitRequested) {
            refreshView(true)
        }
    }

    @Synchronized
    fun refreshView(refresh: Boolean) {
        if (isFinishingOrDestroyed() || !exitRequested) {
            return
        }
        exitRequested = false
        setLocked(true)
        unlock()
    }

    fun openCountrySelection() {
        // Does nothing while isLocked() reports true; onActivityResult calls unlock() for every
        // returning activity.
        if (isLocked()) {
            return
        }

        val intent = ActivityArgs.buildCountrySearchIntent(activity.hostContext, null, null, null)
        // 10000 is the request code that onActivityResult checks for a calling-code result.
        startActivityForResult(intent, 10000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        unlock()

        if (requestCode == 10000) {
            // A cancelled search or a null result intent leaves the stored calling code and its
            // text view unchanged.
            if (resultCode == Activity.RESULT_OK && result != null) {
                val countryCallingCode = result.getStringExtra("countryCallingCode")
                // A missing countryCallingCode extra is stored as an empty string, so concat below
                // receives "+" and an empty code.
                sender.phoneNumber.countryCallingCode = countryCallingCode ?: ""

                val view = activity.bindingView as RegisterSyvaZaView
                // Read back from sender so the display matches what was stored; for a result of
                // "1", StringFormatter.concat receives "+" and "1".
                val callingCode = sender.phoneNumber.countryCallingCode
                (view.binding as RegisterSyvaZaBinding).countryCallingCodeTextView
                    .setText(StringFormatter.concat("+", callingCode))
            }
        }
    }

}
