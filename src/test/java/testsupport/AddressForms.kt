package testsupport

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import app.base.BaseActivity2
import co.valmetro.weply.R
import co.valmetro.weply.screen.common.billing_address.register.RegisterBillingAddressPresenter
import co.valmetro.weply.screen.common.shippingaddress.register.RegisterShippingPresenter
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts the activity that [from] last asked for, as the system would. */
fun startedBy(from: Activity): ActivityController<Activity> {
    val intent: Intent = shadowOf(from).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
}

/** Answers the country picker that [form] opened from [countryField] with [code] (+[callingCode]); the form then shows [addressView]. */
fun pickCountry(form: Activity, countryField: Int, code: String, callingCode: String, addressView: Int = R.id.addressOtherView) {
    // The form's postal-code-countries lookup resets the address and calling code it lands on: it lands first.
    awaitMain {
        when (val presenter = (form as BaseActivity2).getPresenter2()) {
            is RegisterShippingPresenter -> presenter.unsupportedPostalCodeCountries
            is RegisterBillingAddressPresenter -> presenter.unsupportedPostalCodeCountries
            else -> Unit
        } != null
    }
    val before = (form.findViewById<View>(countryField) as? android.widget.TextView)?.text.toString()
    form.findViewById<View>(countryField).tap()
    // The started-for-result queue is the whole app's, newest first.
    val pick = shadowOf(form).nextStartedActivityForResult
    check(pick.intent.component!!.className == app.worker.ActivityArgs.SELECT_COUNTRY_ACTIVITY) { pick.intent.toString() }
    shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK,
        Intent().putExtra("selectedCountryCode", code).putExtra("countryCallingCode", callingCode))
    // The picked country's name replaces the field's text once the form has taken the result.
    awaitMain { form.findViewById<View>(addressView).visibility == View.VISIBLE &&
        (form.findViewById<View>(countryField) as? android.widget.TextView)?.text.toString() != before }
}

/** Fills an address form's name, "other country" address and phone, ticks the consent and submits if the form lets it. */
fun submitOtherAddress(form: Activity, zipCode: String, phone: String = "7400123456") {
    fun type(parent: Int, id: Int, text: String) = form.findViewById<View>(parent).findViewById<EditText>(id).setText(text)
    type(R.id.nameView, R.id.topNameEditText, "Mina")
    type(R.id.nameView, R.id.bottomNameEditText, "Park")
    type(R.id.addressOtherView, R.id.addressEditText, "1 High Street")
    type(R.id.addressOtherView, R.id.address2EditText, "Flat 2")
    type(R.id.addressOtherView, R.id.cityEditText, "London")
    type(R.id.addressOtherView, R.id.stateEditText, "Greater London")
    type(R.id.addressOtherView, R.id.zipCodeEditText, zipCode)
    form.findViewById<EditText>(R.id.phoneNumberEditText).setText(phone)
    form.findViewById<View>(R.id.termsTextView).tap()
    // A disabled button takes no touch.
    form.findViewById<View>(R.id.confirmTextView).let { if (it.isEnabled) it.tap() }
}

/** Opens the pick-a-shipping-address list that [from] asked for with [pick], taps the address named [name] and confirms; [from] gets the list's result. */
fun pickShippingAddress(from: Activity, pick: Intent, name: String) {
    @Suppress("UNCHECKED_CAST")
    val list = Robolectric.buildActivity(Class.forName(pick.component!!.className) as Class<Activity>, pick).setup().get()
    val rows = list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.shippingAddressRecyclerView)
    awaitMain { layOut(rows); (0 until rows.childCount).any { texts(rows.getChildAt(it)).any { name in it } } }
    (0 until rows.childCount).map { rows.getChildAt(it) }.first { row -> texts(row).any { name in it } }.tap()
    list.findViewById<View>(R.id.confirmTextView).tap()
    check(list.isFinishing)
    shadowOf(from).receiveResult(pick, shadowOf(list).resultCode, shadowOf(list).resultIntent)
}
