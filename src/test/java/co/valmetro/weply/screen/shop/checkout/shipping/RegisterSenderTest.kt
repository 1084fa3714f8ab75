/*
 * Exercises the sender registration form under Robolectric against the stub shop server that
 * ShopServerRule gives each test. Each test builds RegisterSyvaZaActivity from an intent, fills
 * the phone field and taps confirm. It then reads the finishing activity's result intent and
 * compares it with what the stub stored under addresses["senders"]. One test drives the form from
 * a real checkout sheet, so the sheet's own EDIT intent and its handling of the returned sender
 * are checked end to end. Checkouts opened that way are recorded in opened so the After step can
 * drop them from the app's activity stack.
 */
package co.valmetro.weply.screen.shop.checkout.shipping

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import co.valmetro.weply.R
import co.valmetro.weply.entity.UserSyvaZa
import co.valmetro.weply.entity.parcel.UserSyvaZaParcel
import co.valmetro.weply.screen.common.view.NameView
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutActivity
import co.valmetro.weply.screen.shop.checkout.shipping.sender.register.RegisterSyvaZaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.jsonOf
import stubserver.list
import stubserver.long
import stubserver.obj
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.dialogTexts
import testsupport.addDefaultSenderAndAddress
import testsupport.checkoutBinding
import testsupport.checkoutPresenter
import testsupport.openCheckout
import testsupport.signInToGlobalShop
import testsupport.signOut
import testsupport.tap

/** The sender form: from the checkout's sender row (ClickDispatcher's sender tap, request 10002), and from the intent that tap writes for a sheet with no sender. */
@RunWith(RobolectricTestRunner::class)
class RegisterSenderTest {
    /**
     * The rule gives every test a fresh stub server whose state the tests seed before opening a
     * screen and inspect afterwards.
     */
    @get:Rule
    val shop = ShopServerRule()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * openCheckout adds each checkout here, and signedOut removes exactly these from
     * ActivityStack, so no checkout carries over into the next test.
     */
    private val opened = ArrayList<ShopCheckoutActivity>()

    @After
    fun signedOut() {
        app.config.ActivityStack.activities.removeAll(opened)
        signOut()
    }

    /** The checkout's intent: INSERT with the member's email, or EDIT with the order's sender. */
    private fun open(mode: String?, sender: UserSyvaZa? = null, emailEditable: Boolean = true): Activity {
        // showLoadSameInformation is always set, and emailEditable defaults to true; no test here
        // varies either.
        val intent = Intent(context, RegisterSyvaZaActivity::class.java).putExtra("showLoadSameInformation", true).putExtra("emailEditable", emailEditable)
        // A null mode leaves the extra out entirely, which is one of the two cases
        // aFormOpenedWithoutAModeItKnowsCloses expects to close the form.
        if (mode != null) intent.putExtra("mode", mode)
        // The intent carries either a default email, used for INSERT, or a whole parceled sender,
        // used for EDIT, never both.
        if (sender == null) intent.putExtra("userEmail", "mina@example.com") else intent.putExtra("syvaZa", UserSyvaZaParcel(sender))
        return Robolectric.buildActivity(RegisterSyvaZaActivity::class.java, intent).setup().get()
    }

    /**
     * Only the phone is set here, so the name and email must already be filled, by the test or
     * from the intent, before confirm is tapped.
     */
    private fun confirm(form: Activity, phone: String) {
        form.findViewById<EditText>(R.id.phoneNumberEditText).setText(phone)
        form.findViewById<View>(R.id.confirmTextView).tap()
    }

    private fun result(form: Activity): UserSyvaZa {
        // The form finishes only after the stub server answers the save, so the result intent is
        // read only once isFinishing turns true.
        awaitMain { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // The !! fails the test outright if the result intent has no syvaZa parcel.
        return shadowOf(form).resultIntent.getParcelableExtra<UserSyvaZaParcel>("syvaZa")!!.userSyvaZa
    }

    @Test
    fun aNewSenderIsSavedOnTheServerAndHandedBack() {
        val form = open("INSERT")
        // The INSERT intent's userEmail prefills the email field.
        assertEquals("mina@example.com", form.findViewById<EditText>(R.id.emailEditText).text.toString())
        form.findViewById<NameView>(R.id.nameView).setNames("Mina", "Park")
        // The calling code comes from the country picker
        form.findViewById<View>(R.id.countryCallingCodeTextView).tap()
        // The calling-code tap starts the country picker for a result, and receiveResult feeds
        // back "82" as if the user had picked it.
        val pick = shadowOf(form).nextStartedActivityForResult
        assertEquals(app.worker.ActivityArgs.SELECT_COUNTRY_ACTIVITY, pick.intent.component!!.className)
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("countryCallingCode", "82"))
        confirm(form, "1012345678")

        val sender = result(form)
        // single() also proves the insert created exactly one sender record.
        val saved = shop.state.addresses["senders"].list().single().obj()
        assertEquals(saved["userSyvaZaId"].long(), sender.userSyvaZaId)
        assertEquals("Mina", saved["firstName"])
        // The test never sets the default flag, yet the saved sender comes back marked as the
        // default sender.
        assertEquals(true, saved["isDefaultSender"])
        assertEquals(jsonOf("countryCallingCode" to "82", "number" to "1012345678"), saved["phoneNumber"])
        // formattedText joins "+", the calling code and the number, so "82" and "1012345678" give
        // "+82 1012345678".
        assertEquals("+82 1012345678", sender.phoneNumber.formattedText)
    }

    @Test
    fun theCheckoutsSenderRowEditsTheSenderUnderItsIdAndTheSheetShowsIt() {
        // The checkout needs a signed-in member, a cart line and a default sender and address
        // before it opens.
        signInToGlobalShop()
        shop.state.cart.add(jsonOf("cartItemId" to 1L, "saleId" to 1001L, "saleStockId" to 9001L, "quantity" to 2L))
        shop.addDefaultSenderAndAddress()
        val checkout = openCheckout(opened)
        // Tapping the sender row's first text view starts the form for a result in EDIT mode.
        checkout.checkoutBinding.syvaZaView.binding.firstTextView.tap()
        val edit = shadowOf(checkout).nextStartedActivityForResult
        assertEquals("EDIT", edit.intent.getStringExtra("mode"))
        // The form is built from the very intent the checkout started, so the checkout's own
        // extras are what get tested.
        val form = Robolectric.buildActivity(RegisterSyvaZaActivity::class.java, edit.intent).setup().get()
        assertEquals("mina@example.com", form.findViewById<EditText>(R.id.emailEditText).text.toString())
        confirm(form, "2125550199")

        val sender = result(form)
        // In EDIT mode the sender keeps the id the sheet passed in, and single() below shows that
        // no second record was created.
        assertEquals(3L, sender.userSyvaZaId)
        val saved = shop.state.addresses["senders"].list().single().obj()
        assertEquals("2125550199", saved["phoneNumber"].obj()["number"])
        assertEquals("mina@example.com", saved["email"])
        // Handing the form's result intent back to the checkout mirrors the real result delivery,
        // which updates both the presenter's order and the sender row.
        shadowOf(checkout).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(form).resultIntent)
        assertEquals("2125550199", checkout.checkoutPresenter.orderCheckout!!.userSyvaZa!!.phoneNumber.number)
        // The seeded sender's calling code "1" and the new number give "+1 2125550199".
        assertEquals("+1 2125550199", checkout.checkoutBinding.syvaZaView.binding.fifthTextView.text.toString())
    }

    @Test
    fun aFormOpenedWithoutAModeItKnowsCloses() {
        // An unknown mode such as "COPY" and a missing mode both make the form finish right after
        // setup.
        assertTrue(open("COPY").isFinishing)
        assertTrue(open(null).isFinishing)
    }

    @Test
    fun aSenderTheServerNoLongerHasGetsItsMessageAndTheFormStays() {
        // Id 99 is never seeded on the stub server, so the stub rejects the edit.
        val gone = UserSyvaZa().apply { userSyvaZaId = 99L; firstName = "Mina"; lastName = "Park"; email = "mina@example.com" }
        val form = open("EDIT", gone)
        confirm(form, "1012345678")

        awaitMain { ShadowDialog.getLatestDialog() != null }
        // The dialog texts are passed as the assertion message so that a failure shows what the
        // dialog did say.
        assertTrue(dialogTexts().toString(), "No address 99" in dialogTexts())
        assertFalse(form.isFinishing)
        // On failure nothing is stored, and the form stays open for another try.
        assertTrue(shop.state.addresses["senders"].list().isEmpty())
    }
}
