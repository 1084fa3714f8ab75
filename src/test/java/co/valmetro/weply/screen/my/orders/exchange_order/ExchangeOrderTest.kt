package co.valmetro.weply.screen.my.orders.exchange_order

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmetro.weply.R
import com.zhihu.matisse.internal.entity.SelectionSpec
import com.zhihu.matisse.ui.MatisseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shippingaddress.SelectShippingAddressIntents
import stubserver.jsonOf
import stubserver.list
import stubserver.long
import stubserver.obj
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.layOut
import testsupport.pickShippingAddress
import testsupport.signOut
import testsupport.tap
import testsupport.texts
import testsupport.wizardIntentOfDeliveredOrder
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ExchangeOrderTest {
    @get:Rule
    val shop = ShopServerRule()

    @After
    fun signedOut() {
        signOut()
        SelectionSpec.getInstance().preselection = null
    }

    /**
     * A delivered order's Exchange, from its detail: the items step lists what was delivered; a picked item
     * leads to the reason step (reason, comment, photo through the picker), then to the address step, whose
     * submit with an address picked uploads the photo and sends the exchange to the server.
     */
    @Test
    fun aDeliveredOrdersExchangeGoesThroughItsThreeStepsToTheServer() {
        val wizard = toReasonStep()
        val pager = wizard.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        // Step 2: the server's reasons; a comment and a photo (permission, then the picker).
        val reason = wizard.findViewById<TextView>(R.id.selectReasonTextView)
        reason.tap()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        layOut(dialog)
        generateSequence(dialog.withText("Damaged or defective")) { it.parent as? View }.first { it.isClickable }.tap()
        dialog.withText(wizard.getString(R.string.t_ok)).tap()
        assertEquals("Damaged or defective", reason.text.toString())
        wizard.findViewById<EditText>(R.id.detailReasonEditText).setText("Torn seam")
        File(wizard.cacheDir, "picker").apply { mkdirs() }.resolve("seam.jpg").writeBytes(byteArrayOf(1, 2, 3))
        val photos = wizard.findViewById<ViewGroup>(R.id.photosLayout)
        photos.getChildAt(0).tap()
        shadowOf(wizard).nextStartedActivityForResult.let { shadowOf(wizard).receiveResult(it.intent, Activity.RESULT_OK, null) }
        val pick = shadowOf(wizard).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(MatisseActivity::class.java, pick).setup().get()
        shadowOf(wizard).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        awaitMain { photos.childCount == 2 }
        val confirm2 = generateSequence(photos as View) { it.parent as? View }
            .mapNotNull { (it as? ViewGroup)?.findViewById<View>(R.id.confirmTextView) }.first()
        assertTrue(confirm2.isEnabled)
        confirm2.tap()
        awaitMain { pager.currentItem == 2 }
        // Step 3: the item, the reason and the comment; the submit waits for an address.
        val reasonView = wizard.findViewById<View>(R.id.exchangeReasonView)
        awaitMain { texts(reasonView).containsAll(listOf("Damaged or defective", "Torn seam")) }
        val addressView = wizard.findViewById<View>(R.id.exchangeAddressView)
        val submit = generateSequence(addressView) { it.parent as? View }
            .mapNotNull { (it as? ViewGroup)?.findViewById<View>(R.id.confirmTextView) }.first()
        assertFalse(submit.isEnabled)
        addressView.findViewById<View>(R.id.changeTextView).tap()
        val pickAddress = shadowOf(wizard).nextStartedActivityForResult.intent
        assertEquals(SelectShippingAddressIntents.SELECT_SHIPPING_ADDRESS, pickAddress.component?.className)
        shop.state.addresses["shipping"].list().add(jsonOf("userShippingAddressId" to 900L, "firstName" to "Mina", "lastName" to "Park",
            "isValidShippingCountry" to true, "phoneNumber" to jsonOf("countryCallingCode" to "1", "number" to "2125550100"),
            "address" to jsonOf("countryCode" to "US", "city" to "New York")))
        pickShippingAddress(wizard, pickAddress, "Mina")
        assertTrue(submit.isEnabled)
        submit.tap()
        awaitMain { wizard.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).resultCode)
        val recorded = shop.state.orders.flatMap { it["orderItems"].list() }.map { it.obj() }.single { it["orderItemId"].long() == 300021L }
        assertEquals("EXCHANGE_REQUESTED", recorded["status"])
        val exchange = recorded["exchange"].obj()
        assertEquals(2L, exchange["categoryId"].long())
        assertEquals("Torn seam", exchange["userComment"])
        assertEquals(listOf("uploads/1-seam.jpg"), exchange["images"])
        assertEquals(900L, exchange["userShippingAddressId"].long())
    }

    /** Back on the reason step goes back to the items step, and back there closes the wizard. */
    @Test
    fun backFromTheReasonStepReturnsToTheItemsStepAndThenClosesTheWizard() {
        val wizard = toReasonStep()
        val pager = wizard.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        wizard.onBackPressed()
        awaitMain { pager.currentItem == 0 }
        wizard.onBackPressed()
        assertTrue(wizard.isFinishing)
    }

    /** The exchange wizard of order 200002 as its detail's Exchange button opens it. */
    private fun openWizard(): ExchangeOrderActivity {
        val started = wizardIntentOfDeliveredOrder({ it.subtitleTextView }, ExchangeOrderActivity::class.java)
        return Robolectric.buildActivity(ExchangeOrderActivity::class.java, started).setup().get()
    }

    /** The wizard of [openWizard], taken through its items step (the CD) to the reason step. */
    private fun toReasonStep(): ExchangeOrderActivity {
        val wizard = openWizard()
        val pager = wizard.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        // Step 1: the delivered CD under the order number; picking it enables the button.
        val step1 = wizard.findViewById<RecyclerView>(R.id.state1RecyclerView)
        awaitMain { (step1?.adapter?.itemCount ?: 0) == 2 }
        layOut(step1, height = 4000)
        assertTrue(texts(step1).toString(), "First Light (CD)" in texts(step1) && texts(step1).any { it.endsWith("200002") })
        val next = wizard.findViewById<View>(R.id.confirmTextView)
        assertFalse(next.isEnabled)
        step1.getChildAt(1).tap()
        assertTrue(next.isEnabled)
        next.tap()
        awaitMain { pager.currentItem == 1 }
        return wizard
    }

    /** The view under [this] that shows exactly [text]. */
    private fun View.withText(text: String): View {
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) (0 until childCount).forEach { i -> runCatching { return getChildAt(i).withText(text) } }
        throw NoSuchElementException(text)
    }
}
