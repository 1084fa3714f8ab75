package app.billing.register

import android.view.View
import app.databinding.RegisterAddressBinding
import co.valmetro.weply.screen.common.billing_address.register.RegisterBillingAddressPresenter
import java.util.Locale

/**
 * The billing form's submit button (built view first) and its consent toggle (built binding
 * first). Submit hands the selected country's fields to the presenter: Korea's street, city and
 * state come from the address its search picked, the other forms' from their fields.
 */
class ScrollOnClickListener private constructor(val view: RegisterBillingAddressView, val binding: RegisterAddressBinding, val submit: Boolean) : View.OnClickListener {
    constructor(view: RegisterBillingAddressView, binding: RegisterAddressBinding) : this(view, binding, true)
    constructor(binding: RegisterAddressBinding, view: RegisterBillingAddressView) : this(view, binding, false)

    override fun onClick(clicked: View) {
        if (!submit) {
            binding.agreementView.isSelected = !binding.agreementView.isSelected
            view.setSubmitEnabled(view.canSubmit(view.countryCode))
            return
        }
        val presenter = view.presenter as RegisterBillingAddressPresenter
        val first = binding.nameView.firstName
        val last = binding.nameView.lastName
        val phone = binding.inputEditText.text?.toString() ?: ""
        when (view.countryCode) {
            Locale.KOREA.country -> presenter.submitAddress(first, last, binding.koreaAddressView.getAddress2(), phone)
            Locale.JAPAN.country -> with(binding.japanAddressView) {
                presenter.validateAddress(first, last, getAddress(), getAddress2(), getCity(), getProvince(), getZipCode(), phone)
            }
            Locale.US.country -> with(binding.usAddressView) {
                presenter.validateAddress(first, last, getAddress(), getAddress2(), getCity(), getState(), getZipCode(), phone)
            }
            else -> with(binding.otherAddressView) {
                presenter.validateAddress(first, last, getAddress(), getAddress2(), getCity(), getState(),
                    if (postalCodeSupported) getZipCode() else "", phone)
            }
        }
        view.hideKeyboard(view.currentFocus)
    }
}
