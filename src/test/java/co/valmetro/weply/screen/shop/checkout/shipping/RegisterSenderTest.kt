package co.valmetro.weply.screen.shop.checkout.shipping

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import co.valmetro.weply.R
import co.valmetro.weply.entity.UserSyvaZa
import co.valmetro.weply.entity.parcel.UserSyvaZaParcel
import co.valmetro.weply.screen.common.view.NameView
import co.valmetro.weply.screen.shop.checkout.shipping.sender.register.RegisterSyvaZaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import testsupport.tap

/** The sender form as the checkout opens it (ClickDispatcher's sender tap, request 10002), which does not build yet. */
@RunWith(RobolectricTestRunner::class)
class RegisterSenderTest {
    @get:Rule
    val shop = ShopServerRule()

    private val context = RuntimeEnvironment.getApplication()

    /** The checkout's intent: INSERT with the member's email, or EDIT with the order's sender. */
    private fun open(mode: String?, sender: UserSyvaZa? = null, emailEditable: Boolean = true): Activity {
        val intent = Intent(context, RegisterSyvaZaActivity::class.java).putExtra("showLoadSameInformation", true).putExtra("emailEditable", emailEditable)
        if (mode != null) intent.putExtra("mode", mode)
        if (sender == null) intent.putExtra("userEmail", "mina@example.com") else intent.putExtra("syvaZa", UserSyvaZaParcel(sender))
        return Robolectric.buildActivity(RegisterSyvaZaActivity::class.java, intent).setup().get()
    }

    private fun confirm(form: Activity, phone: String) {
        form.findViewById<EditText>(R.id.phoneNumberEditText).setText(phone)
        form.findViewById<View>(R.id.confirmTextView).tap()
    }

    private fun result(form: Activity): UserSyvaZa {
        awaitMain { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        return shadowOf(form).resultIntent.getParcelableExtra<UserSyvaZaParcel>("syvaZa")!!.userSyvaZa
    }

    @Test
    fun aNewSenderIsSavedOnTheServerAndHandedBack() {
        val form = open("INSERT")
        assertEquals("mina@example.com", form.findViewById<EditText>(R.id.emailEditText).text.toString())
        form.findViewById<NameView>(R.id.nameView).setNames("Mina", "Park")
        // The calling code comes from the country picker
        form.findViewById<View>(R.id.countryCallingCodeTextView).tap()
        val pick = shadowOf(form).nextStartedActivityForResult
        assertEquals(app.worker.ActivityArgs.SELECT_COUNTRY_ACTIVITY, pick.intent.component!!.className)
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("countryCallingCode", "82"))
        confirm(form, "1012345678")

        val sender = result(form)
        val saved = shop.state.addresses["senders"].list().single().obj()
        assertEquals(saved["userSyvaZaId"].long(), sender.userSyvaZaId)
        assertEquals("Mina", saved["firstName"])
        assertEquals(true, saved["isDefaultSender"])
        assertEquals(jsonOf("countryCallingCode" to "82", "number" to "1012345678"), saved["phoneNumber"])
        assertEquals("+82 1012345678", sender.phoneNumber.formattedText)
    }

    @Test
    fun anEditedSenderIsUpdatedUnderItsIdWithItsEmailKept() {
        shop.state.addresses["senders"].list().add(jsonOf("userSyvaZaId" to 7L, "firstName" to "Mina", "lastName" to "Park",
            "email" to "mina@example.com", "isDefaultSender" to true, "phoneNumber" to jsonOf("countryCallingCode" to "82", "number" to "1012345678")))
        val sender = UserSyvaZa().apply {
            userSyvaZaId = 7L; firstName = "Mina"; lastName = "Park"; email = "mina@example.com"; isDefaultSender = true
            phoneNumber.countryCallingCode = "82"; phoneNumber.number = "1012345678"
        }
        val form = open("EDIT", sender, emailEditable = false)
        val email = form.findViewById<EditText>(R.id.emailEditText)
        assertEquals("mina@example.com", email.text.toString())
        assertFalse(email.isEnabled)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.emailEditableDescriptionTextView).visibility)
        confirm(form, "1099998888")

        assertEquals(7L, result(form).userSyvaZaId)
        val saved = shop.state.addresses["senders"].list().single().obj()
        assertEquals("1099998888", saved["phoneNumber"].obj()["number"])
        assertEquals("mina@example.com", saved["email"])
    }

    @Test
    fun aFormOpenedWithoutAModeItKnowsCloses() {
        assertTrue(open("COPY").isFinishing)
        assertTrue(open(null).isFinishing)
    }

    @Test
    fun aSenderTheServerNoLongerHasGetsItsMessageAndTheFormStays() {
        val gone = UserSyvaZa().apply { userSyvaZaId = 99L; firstName = "Mina"; lastName = "Park"; email = "mina@example.com" }
        val form = open("EDIT", gone)
        confirm(form, "1012345678")

        awaitMain { ShadowDialog.getLatestDialog() != null }
        assertTrue(dialogTexts().toString(), "No address 99" in dialogTexts())
        assertFalse(form.isFinishing)
        assertTrue(shop.state.addresses["senders"].list().isEmpty())
    }
}
