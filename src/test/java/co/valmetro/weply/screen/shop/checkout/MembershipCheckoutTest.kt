package co.valmetro.weply.screen.shop.checkout

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.valmetro.weply.R
import co.valmetro.weply.entity.MembershipUser
import co.valmetro.weply.screen.shop.thankyou.ThankYouActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.list
import stubserver.obj
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.checkoutBinding
import testsupport.checkoutPresenter
import testsupport.dialogTexts
import testsupport.layOut
import testsupport.openCheckout
import testsupport.signOut
import testsupport.membershipInTheCart
import testsupport.tap

/** A membership sale at the checkout (the cart tab's order button): the member's form, its checks and the confirmation before paying. */
@RunWith(RobolectricTestRunner::class)
class MembershipCheckoutTest {
    @get:Rule
    val server = ShopServerRule()

    @Before
    fun membershipInTheCart() = server.membershipInTheCart(3101L, 9401L, 4L, "isRequiredSmsVerification" to false, "isVisibleCountry" to true)

    private val opened = ArrayList<ShopCheckoutActivity>()

    @After
    fun signedOut() {
        app.config.ActivityStack.activities.removeAll(opened)
        signOut()
    }

    private val ShopCheckoutActivity.binding get() = checkoutBinding
    private val ShopCheckoutActivity.presenter get() = checkoutPresenter
    private fun checkout() = openCheckout(opened)

    /** The view under [this] that shows exactly [text]. */
    private fun View.withText(text: String): View {
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) (0 until childCount).forEach { i -> runCatching { return getChildAt(i).withText(text) } }
        throw NoSuchElementException(text)
    }

    @Test
    fun aMembershipIsPaidOnceTheMemberConfirmsTheFormsDetails() {
        val activity = checkout()
        assertTrue(activity.presenter.orderCheckout!!.isMembership)
        val form = activity.binding.membershipView
        assertEquals(View.VISIBLE, form.visibility)
        activity.binding.cashView.binding.applyTextView.performClick()
        val pay = activity.binding.cautionAgreeView.findViewById<View>(R.id.paymentTextView)
        activity.binding.cautionAgreeView.findViewById<View>(R.id.agreeTextView).performClick()

        // The membership's country is asked for and none is set: the pay step asks for it first and places nothing.
        val orders = server.state.orders.size
        pay.performClick()
        awaitMain { dialogTexts().firstOrNull() == activity.getString(R.string.checkout_missing_country) }
        // The country field opens the country picker (request 10024), whose pick is the member's country.
        form.binding.selectCountryTextView.tap()
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("selectedCountryCode", "KR"))
        assertEquals("KR", activity.presenter.membershipUser.countryCode)
        assertEquals("South Korea", form.binding.selectCountryTextView.text.toString())

        // No name yet: the pay step asks for the first name, and its OK puts the focus in the first-name field.
        pay.performClick()
        awaitMain { dialogTexts().firstOrNull() == activity.getString(R.string.checkout_missing_first_name) }
        ShadowDialog.getLatestDialog().window!!.decorView.withText(activity.getString(R.string.t_ok)).tap()
        awaitMain { form.binding.topNameEditText.hasFocus() }
        form.binding.topNameEditText.setText("Mina")
        form.binding.bottomNameEditText.setText("Park")

        // No gender yet: the pay step asks for it next.
        pay.performClick()
        awaitMain { dialogTexts().firstOrNull() == activity.getString(R.string.checkout_missing_gender) }
        assertEquals(orders, server.state.orders.size)

        // The gender field's choice.
        form.binding.selectedGenderTextView.tap()
        val choice = ShadowDialog.getLatestDialog().window!!.decorView
        layOut(choice)
        generateSequence(choice.withText("Female")) { it.parent as? View }.first { it.isClickable }.tap()
        choice.withText(activity.getString(R.string.t_ok)).tap()
        assertEquals(MembershipUser.Gender.FEMALE, activity.presenter.membershipUser.gender)

        // Paying now shows the member's details to confirm; its pay button places the order.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        pay.performClick()
        val title = activity.getString(R.string.t_checkout_confirm_your_membership_information)
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true && title in dialogTexts() }
        val country = activity.getString(R.string.t_checkout_membership_country_area) + " : South Korea\n"
        assertTrue(dialogTexts().any { country + "Name: Mina Park\nGender: Female\n" in it })
        assertEquals(orders, server.state.orders.size)
        ShadowDialog.getLatestDialog().window!!.decorView.withText(activity.getString(R.string.t_do_pay)).tap()
        var next: Intent? = null
        awaitMain { next = shadowOf(activity).nextStartedActivity; next != null }
        assertEquals(ThankYouActivity::class.java.name, next!!.component!!.className)
        assertEquals(server.state.orders.last()["orderSheetNumber"], next!!.getLongExtra("orderSheetNumber", 0))
        assertEquals("PAYMENT_COMPLETED", server.state.orders.last()["orderItems"].list().single().obj()["status"])
    }
}
