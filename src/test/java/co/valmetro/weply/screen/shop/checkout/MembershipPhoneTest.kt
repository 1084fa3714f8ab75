package co.valmetro.weply.screen.shop.checkout

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.valmetro.weply.R
import co.valmetro.weply.screen.common.web.WebActivity
import app.artist.shop.ProductMembershipView
import app.databinding.OrderCompleteBindingBase
import co.valmetro.weply.screen.shop.thankyou.ThankYouActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.jsonOf
import stubserver.obj
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.checkoutBinding
import testsupport.checkoutPresenter
import testsupport.dialogTexts
import testsupport.layOut
import testsupport.rowWithText
import testsupport.openCheckout
import testsupport.signOut
import testsupport.membershipInTheCart
import testsupport.startedScreen
import testsupport.tap
import thankyou.ThankYouActivity2

/** A membership sale whose member's phone must be verified by a texted code, at the checkout the cart's order button opens. */
@RunWith(RobolectricTestRunner::class)
class MembershipPhoneTest {
    @get:Rule
    val server = ShopServerRule()

    @Before
    fun membershipInTheCart() = server.membershipInTheCart(3102L, 9402L, 5L, "isRequiredSmsVerification" to true, "isVisibleCountry" to false,
        "smsAgreement" to jsonOf("required" to true, "title" to "Texts to my phone", "link" to "http://127.0.0.1/terms/texts"))

    private val opened = ArrayList<ShopCheckoutActivity>()

    @After
    fun signedOut() {
        app.config.ActivityStack.activities.removeAll(opened)
        signOut()
    }

    @Test
    fun theMembersPhoneIsVerifiedWithTheTextedCodeBeforeTheOrderGoesOn() {
        val activity = openCheckout(opened)
        val phone = activity.checkoutBinding.verifyPhoneNumberView
        assertEquals(View.VISIBLE, phone.visibility)
        activity.checkoutBinding.cashView.binding.applyTextView.performClick()
        activity.checkoutBinding.cautionAgreeView.findViewById<View>(R.id.agreeTextView).performClick()
        val pay = activity.checkoutBinding.cautionAgreeView.findViewById<View>(R.id.paymentTextView)

        // No verified phone: the pay step asks for it first.
        pay.performClick()
        awaitMain { dialogTexts().firstOrNull() == activity.getString(R.string.checkout_missing_phone_number) }

        // The calling code from the picker, the number typed, the texts agreed to.
        phone.binding.countryCallingCodeTextView.tap()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("countryCallingCode", "82"))
        assertEquals("+82", phone.binding.countryCallingCodeTextView.text.toString())
        phone.binding.phoneNumberAgreeTextView.tap()

        // A number too short for a text is refused under the field, and no code is sent.
        phone.binding.phoneNumberEditText.setText("1012")
        assertTrue(phone.binding.requestCodeButton.isEnabled)
        phone.binding.requestCodeButton.tap()
        awaitMain { phone.binding.verificationMessageTextView.text.toString() == "This phone number can't receive a code." }
        assertTrue(server.state.phoneCodes.isEmpty())
        assertNull(activity.checkoutPresenter.membershipUser.vid)

        // The number corrected: the server texts a code for it and the code's entry opens.
        phone.binding.phoneNumberEditText.setText("1012345678")
        phone.binding.requestCodeButton.tap()
        awaitMain { activity.checkoutPresenter.membershipUser.vid != null }
        assertEquals(activity.getString(R.string.t_sent_verification_code), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, phone.binding.verificationLayout.visibility)
        val sent = server.state.phoneCodes.single()
        assertEquals(activity.checkoutPresenter.membershipUser.vid, sent["vid"])
        assertEquals(9402L, (sent["saleStockId"] as Number).toLong())

        // A wrong code: the server's message, and the form starts over without the vid.
        phone.binding.enterCodeEditText.setText(if (sent["code"] == "000000") "111111" else "000000")
        phone.binding.enterVerificationButton.tap()
        awaitMain { activity.checkoutPresenter.membershipUser.vid == null && "The code is wrong." in dialogTexts() }
        assertEquals("", phone.binding.phoneNumberEditText.text.toString())
        assertFalse(activity.checkoutPresenter.membershipUser.verifiedPhoneNumber())

        // Asked again, the texted code confirms the number.
        verifyPhone(activity)
        assertEquals(true, server.state.phoneCodes.last()["confirmed"])
        assertEquals(activity.getString(R.string.t_verification_success), phone.binding.verificationMessageTextView.text.toString())
        // The verified form ends the code's countdown and offers no new code.
        assertEquals(View.GONE, phone.binding.requestCodeButton.visibility)
        assertNull(phone.countdownTask)

        // The pay step now goes past the phone to the member's name.
        pay.performClick()
        awaitMain { dialogTexts().firstOrNull() == activity.getString(R.string.checkout_missing_first_name) }
    }

    /** +82 1012345678 picked, agreed to and verified by the code the server texts. */
    private fun verifyPhone(activity: ShopCheckoutActivity) {
        val phone = activity.checkoutBinding.verifyPhoneNumberView
        val sent = server.state.phoneCodes.size
        phone.binding.countryCallingCodeTextView.tap()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("countryCallingCode", "82"))
        phone.binding.phoneNumberAgreeTextView.tap()
        phone.binding.phoneNumberEditText.setText("1012345678")
        phone.binding.requestCodeButton.tap()
        awaitMain { server.state.phoneCodes.size == sent + 1 && activity.checkoutPresenter.membershipUser.vid == server.state.phoneCodes.last()["vid"] }
        phone.binding.enterCodeEditText.setText(server.state.phoneCodes.last()["code"] as String)
        phone.binding.enterVerificationButton.tap()
        awaitMain { activity.checkoutPresenter.membershipUser.verifiedPhoneNumber() }
    }

    @Test
    fun theServerTakesAMembershipOrderOnlyWithTheNumberItsCodeConfirmed() {
        val activity = openCheckout(opened)
        verifyPhone(activity)
        // "Change" after the verification, and a new calling code picked: the member's number is +1 1012345678, which no code confirmed.
        activity.checkoutBinding.verifyPhoneNumberView.binding.changePhoneNumberTextView.tap()
        activity.checkoutBinding.verifyPhoneNumberView.binding.countryCallingCodeTextView.tap()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("countryCallingCode", "1"))
        val form = activity.checkoutBinding.membershipView
        form.binding.topNameEditText.setText("Mina")
        form.binding.bottomNameEditText.setText("Park")
        form.binding.selectedGenderTextView.tap()
        val choice = ShadowDialog.getLatestDialog().window!!.decorView
        layOut(choice)
        choice.findViewById<RecyclerView>(R.id.recyclerView).rowWithText("Female").tap()
        choice.findViewById<View>(R.id.confirmTextView).tap()
        activity.checkoutBinding.cashView.binding.applyTextView.performClick()
        activity.checkoutBinding.cautionAgreeView.findViewById<View>(R.id.agreeTextView).performClick()

        // The member's details confirmed, the order goes to the server, which refuses it: the checkout shows its message and nothing is ordered.
        val orders = server.state.orders.size
        activity.checkoutBinding.cautionAgreeView.findViewById<View>(R.id.paymentTextView).performClick()
        awaitMain { activity.getString(R.string.t_checkout_confirm_your_membership_information) in dialogTexts() }
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.confirmTextView).tap()
        awaitMain { "Verify your phone number to order this membership." in dialogTexts() }
        assertEquals(orders, server.state.orders.size)

        // The verified calling code picked back: the server takes the order, and the thank-you screen shows it as the membership.
        activity.checkoutBinding.verifyPhoneNumberView.binding.countryCallingCodeTextView.tap()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("countryCallingCode", "82"))
        activity.checkoutBinding.cautionAgreeView.findViewById<View>(R.id.paymentTextView).performClick()
        awaitMain { activity.getString(R.string.t_checkout_confirm_your_membership_information) in dialogTexts() }
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.confirmTextView).tap()
        val thanks = Robolectric.buildActivity(ThankYouActivity::class.java, activity.startedScreen(ThankYouActivity::class.java)).setup().get()
        val products = ((thanks.bindingView as ThankYouActivity2).binding as OrderCompleteBindingBase).orderProductsView._binding.productsLayout
        awaitMain { products.childCount > 0 }
        assertTrue(products.getChildAt(0) is ProductMembershipView)
        assertEquals(orders + 1, server.state.orders.size)
    }

    @Test
    fun aPhoneTheServerHasVerifiedCountsOnlyWhenItIsAValidNumber() {
        val membership = server.state.sale(3102L)["membershipInfo"].obj()
        // A North American number needs exactly ten digits: nine don't count, and the form asks for the phone.
        membership["verification"] = jsonOf("vid" to "vid-1", "phoneNumber" to jsonOf("countryCallingCode" to "1", "number" to "212555010"))
        var activity = openCheckout(opened)
        assertFalse(activity.checkoutPresenter.membershipUser.verifiedPhoneNumber())
        assertEquals(View.VISIBLE, activity.checkoutBinding.verifyPhoneNumberView.binding.requestCodeButton.visibility)

        // Ten digits: the form shows the number as verified, and the pay step goes on to the member's name.
        membership["verification"] = jsonOf("vid" to "vid-1", "phoneNumber" to jsonOf("countryCallingCode" to "1", "number" to "2125550100"))
        activity = openCheckout(opened)
        val phone = activity.checkoutBinding.verifyPhoneNumberView
        assertEquals("+1", phone.binding.countryCallingCodeTextView.text.toString())
        assertEquals("2125550100", phone.binding.phoneNumberEditText.text.toString())
        assertEquals(View.GONE, phone.binding.requestCodeButton.visibility)
        activity.checkoutBinding.cashView.binding.applyTextView.performClick()
        activity.checkoutBinding.cautionAgreeView.findViewById<View>(R.id.agreeTextView).performClick()
        activity.checkoutBinding.cautionAgreeView.findViewById<View>(R.id.paymentTextView).performClick()
        awaitMain { dialogTexts().firstOrNull() == activity.getString(R.string.checkout_missing_first_name) }
    }

    @Test
    fun theAcceptableFormsOfIdOpenOnTheShopsWebPage() {
        val activity = openCheckout(opened)
        while (shadowOf(activity).nextStartedActivityForResult != null) Unit
        activity.checkoutBinding.membershipView.binding.acceptableFormsTextView.tap()
        var page: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        awaitMain { page = shadowOf(activity).nextStartedActivityForResult; page != null }
        assertEquals(WebActivity::class.java.name, page!!.intent.component?.className)
        assertEquals(network.ServerConfig.resolveEnvironment().webUrl + "static/membership/valid-id-example", page!!.intent.getStringExtra("url"))
    }

    /** The texts' terms' "see more" opens their page in the in-app browser. */
    @Test
    fun theTextsTermsSeeMoreOpensTheirPage() {
        val activity = openCheckout(opened)
        activity.checkoutBinding.verifyPhoneNumberView.binding.seeMoreTextView.tap()
        val page = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(listOf(WebActivity::class.java.name, "http://127.0.0.1/terms/texts"), listOf(page.component!!.className, page.getStringExtra("url")))
    }
}
