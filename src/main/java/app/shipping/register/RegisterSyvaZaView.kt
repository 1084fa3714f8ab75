package app.shipping.register

import android.content.Context
import android.view.View
import app.artist.ActivityDialogHelper
import app.base.BaseActivity2
import app.databinding.RegisterSyvaZaBinding
import app.ui.click.ClickDispatcher
import co.valmetro.weply.R
import co.valmetro.weply.entity.UserSyvaZa
import co.valmetro.weply.screen.shop.checkout.shipping.sender.register.RegisterSyvaZaPresenter

/** The sender form: name, email, calling code and phone number; confirm adds or edits the sender (ClickDispatcher kind 12). */
class RegisterSyvaZaView(activity: BaseActivity2) : ActivityDialogHelper(activity) {

    override fun initView(context: Context) {
        inflateContent(R.layout.activity_register_shipping_sender_data)
        val binding = binding as RegisterSyvaZaBinding
        binding.toolbarView.setOnBackClickListener { activity.onBackPressed() }
        binding.countryCallingCodeTextView.setOnClickListener { (getPresenter() as RegisterSyvaZaPresenter).openCountrySelection() }
        binding.confirmTextView.setOnClickListener(ClickDispatcher(12, this, binding))
    }

    /** A fixed email shows the note that says why. */
    fun setEmailEditable(editable: Boolean) {
        (binding as RegisterSyvaZaBinding).emailEditableDescriptionTextView.visibility = if (editable) View.GONE else View.VISIBLE
    }

    fun bindSender(sender: UserSyvaZa, emailEditable: Boolean) {
        val binding = binding as RegisterSyvaZaBinding
        binding.nameView.setNames(sender.firstName, sender.lastName)
        binding.emailEditText.setText(sender.email)
        binding.emailEditText.isEnabled = emailEditable
        setEmailEditable(emailEditable)
        binding.countryCallingCodeTextView.text = "+" + sender.phoneNumber.countryCallingCode
        binding.phoneNumberEditText.setText(sender.phoneNumber.number)
    }
}

/** The sender form's domain: its calls go through the gateway, none of its own. */
class SyvaZaRepository : app.artist.ArtistShopSessionBase()

/** The sender form adds a sender or edits one (the intent's "mode" extra), as the billing form does. */
typealias RegisterMode = billing.Mode
