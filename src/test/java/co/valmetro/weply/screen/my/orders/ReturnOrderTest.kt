package co.valmetro.weply.screen.my.orders

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ReturnOrderStateBinding
import co.valmetro.weply.R
import co.valmetro.weply.screen.my.orders.return_order.ReturnOrderActivity
import co.valmetro.weply.screen.my.return_exchange.list.ReturnExchangeOrderListActivity
import com.zhihu.matisse.internal.entity.SelectionSpec
import com.zhihu.matisse.ui.MatisseActivity
import java.io.File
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
import returnorder.ReturnOrderActivity2
import shippingaddress.SelectShippingAddressIntents
import stubserver.jsonOf
import stubserver.list
import stubserver.long
import stubserver.obj
import testsupport.MyTab
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.layOut
import testsupport.pickShippingAddress
import testsupport.rowWithText
import testsupport.signOut
import testsupport.tap
import testsupport.texts
import testsupport.wizardIntentOfDeliveredOrder

@RunWith(RobolectricTestRunner::class)
class ReturnOrderTest {
    @get:Rule
    val shop = ShopServerRule()

    @After
    fun signedOut() {
        signOut()
        // The picker's settings are one shared object; the next test's pick starts without this one's photo.
        SelectionSpec.getInstance().preselection = null
    }

    /**
     * A delivered order's Return, from its detail: the items step lists what was delivered; a picked item
     * leads to the reason step, whose reason, comment and photo (through the picker) lead to the address step,
     * which shows the refund; with an address picked, the submit uploads the photo and sends the return.
     */
    @Test
    fun aDeliveredOrdersReturnGoesThroughItsThreeStepsToTheServer() {
        val wizard = toAddressStep()
        // Step 3: the server's refund for the picked CD, the reason and the comment.
        val payment = wizard.findViewById<View>(R.id.returnPaymentView)
        awaitMain { texts(payment).any { "18.50" in it } }
        assertTrue(texts(wizard.findViewById(R.id.returnReasonView)).containsAll(listOf("Damaged item", "The case arrived cracked.")))
        val submit = generateSequence(payment) { it.parent as? View }.mapNotNull { (it as? ViewGroup)?.findViewById<View>(R.id.confirmTextView) }.first()
        assertFalse(submit.isEnabled)
        // The pick-up address: the change link opens the address list, whose pick fills the box and enables the submit.
        wizard.findViewById<View>(R.id.returnAddressView).findViewById<View>(R.id.changeTextView).tap()
        val pickAddress = shadowOf(wizard).nextStartedActivityForResult.intent
        assertEquals(SelectShippingAddressIntents.SELECT_SHIPPING_ADDRESS, pickAddress.component?.className)
        pickShippingAddress(wizard, pickAddress, "Mina")
        assertTrue(submit.isEnabled)
        // The submit uploads the photo, then sends the return: the wizard closes with OK, and the
        // server keeps the request (the uploaded photo's name, the comment, the address).
        submit.tap()
        awaitMain { wizard.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).resultCode)
        val request = shop.state.returnRequests.single()
        assertEquals(listOf("uploads/1-box.jpg"), request["images"])
        assertEquals("The case arrived cracked.", request["userComment"])
        assertEquals(41L, request["userShippingAddressId"].long())
        assertEquals(2L, request["categoryId"].long())
        // The new return sheet heads the return/exchange list the My tab opens.
        val menu = MyTab().let { it.binding.listView.rowWithText("Orders").findViewById<View>(R.id.returnExchangeListTextView).tap(); it.host }
        val sheets = Robolectric.buildActivity(ReturnExchangeOrderListActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
            .findViewById<RecyclerView>(R.id.orderSheetRecyclerView)
        awaitMain { (sheets.adapter?.itemCount ?: 0) > 0 }
        layOut(sheets)
        assertTrue(texts(sheets.getChildAt(0)).toString(), texts(sheets.getChildAt(0)).any { it.endsWith("200002") })
    }

    /**
     * The address step's rules: the submit waits for an address, and an address list closed without
     * a pick leaves it off; a return the server refuses (the CD meanwhile returned) shows the
     * server's message, and the wizard stays open with nothing kept.
     */
    @Test
    fun theAddressStepWaitsForAnAddressAndShowsTheServersRefusal() {
        val wizard = toAddressStep()
        val payment = wizard.findViewById<View>(R.id.returnPaymentView)
        awaitMain { texts(payment).any { "18.50" in it } }
        val submit = generateSequence(payment) { it.parent as? View }.mapNotNull { (it as? ViewGroup)?.findViewById<View>(R.id.confirmTextView) }.first()
        val change = wizard.findViewById<View>(R.id.returnAddressView).findViewById<View>(R.id.changeTextView)
        change.tap()
        shadowOf(wizard).receiveResult(shadowOf(wizard).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        assertFalse(submit.isEnabled)
        change.tap()
        pickShippingAddress(wizard, shadowOf(wizard).nextStartedActivityForResult.intent, "Mina")
        assertTrue(submit.isEnabled)

        shop.state.orders.flatMap { it["orderItems"].list() }.map { it.obj() }.first { it["orderItemId"].long() == 300021L }["status"] = "RETURN_REQUESTED"
        submit.tap()
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true && texts(ShadowDialog.getLatestDialog().window!!.decorView).any { "nothing to return" in it } }
        assertFalse(wizard.isFinishing)
        assertTrue(shop.state.returnRequests.isEmpty())
    }

    /**
     * The reason step's rules: its button waits for a reason, a comment and a photo; the picker takes
     * three photos at most, and with three no slot for another is offered.
     */
    @Test
    fun theReasonStepWaitsForAReasonACommentAndAPhotoOfThreeAtMost() {
        val wizard = toReasonStep()
        val confirm = step2Confirm(wizard)
        assertFalse(confirm.isEnabled)
        wizard.findViewById<EditText>(R.id.detailReasonEditText).setText("The case arrived cracked.")
        pickPhotos(wizard, "a.jpg", "b.jpg", "c.jpg", "d.jpg")
        val photos = wizard.findViewById<ViewGroup>(R.id.photosLayout)
        awaitMain { photos.childCount == 3 }
        assertEquals(3, (wizard.getPresenter2() as co.valmetro.weply.screen.my.orders.return_order.ReturnOrderPresenter).viewModel.photos.size)
        assertFalse(confirm.isEnabled)
        pickReason(wizard)
        assertTrue(confirm.isEnabled)
        // The step's photo message opens the photo guideline, each of whose groups holds its instruction.
        generateSequence(wizard.findViewById<View>(R.id.detailReasonEditText)) { it.parent as? View }
            .mapNotNull { (it as? ViewGroup)?.findViewById<View>(R.id.belriToTextView) }.first().tap()
        val guide = Robolectric.buildActivity(co.valmetro.weply.screen.my.orders.guide.PhotoGuidelineActivity::class.java, shadowOf(wizard).nextStartedActivityForResult.intent).setup().get()
        assertTrue(wizard.getString(R.string.t_please_upload_a_photo_of_the_shipping_invoice_taken_together_with_the_product_in_one_shot) in texts(guide.findViewById(R.id.description2Layout)))
        assertTrue(wizard.getString(R.string.t_please_upload_a_photo_of_a_note_that_has_the_order_number_your_name_and_address_written_taken_together_with_the_product_in_one_shot) in texts(guide.findViewById(R.id.description1Layout)))
    }

    /** Back on the reason step goes back to the items step, and back there closes the wizard. */
    @Test
    fun backFromTheReasonStepReturnsToTheItemsStepAndThenClosesTheWizard() {
        val wizard = toReasonStep()
        val pager = ((wizard.getBindingView() as ReturnOrderActivity2).binding as ReturnOrderStateBinding).viewPager
        wizard.onBackPressed()
        awaitMain { pager.currentItem == 0 }
        wizard.onBackPressed()
        assertTrue(wizard.isFinishing)
    }

    /**
     * The return wizard of order 200002 as its detail's Return button opens it, taken through its items
     * step (the CD) to the reason step.
     */
    private fun toReasonStep(): ReturnOrderActivity {
        // The member's one shipping address, which the pick-up address list offers.
        shop.state.addresses["shipping"].list().add(jsonOf("userShippingAddressId" to 41L, "firstName" to "Mina", "lastName" to "Park",
            "isValidShippingCountry" to true, "phoneNumber" to jsonOf("countryCallingCode" to "1", "number" to "2125550100"),
            "address" to jsonOf("countryCode" to "US", "city" to "New York")))
        // The Return button, once the detail's load has let go of the screen, opens the wizard.
        val started = wizardIntentOfDeliveredOrder({ it.strokeButton }, ReturnOrderActivity::class.java)
        val wizard = Robolectric.buildActivity(ReturnOrderActivity::class.java, started).setup().get()
        val binding = (wizard.getBindingView() as ReturnOrderActivity2).binding as ReturnOrderStateBinding
        // Step 1: the delivered CD, under the order number; picking it enables the button.
        val step1 = wizard.findViewById<RecyclerView>(R.id.state1RecyclerView)
        awaitMain { (step1?.adapter?.itemCount ?: 0) == 2 }
        layOut(step1, height = 4000)
        assertTrue(texts(step1).toString(), "First Light (CD)" in texts(step1) && texts(step1).any { it.endsWith("200002") })
        val next = wizard.findViewById<View>(R.id.confirmTextView)
        step1.getChildAt(1).tap()
        assertTrue(next.isEnabled)
        next.tap()
        awaitMain { binding.viewPager.currentItem == 1 }
        return wizard
    }

    /** The wizard of [toReasonStep], its reason step filled in (reason, comment, one photo) and confirmed. */
    private fun toAddressStep(): ReturnOrderActivity {
        val wizard = toReasonStep()
        val binding = (wizard.getBindingView() as ReturnOrderActivity2).binding as ReturnOrderStateBinding
        // Step 2: the reasons are the server's; the one picked shows in place of the prompt.
        pickReason(wizard)
        // A comment and a photo: the photo slot asks for the gallery permission, then the picker hands back a file.
        wizard.findViewById<EditText>(R.id.detailReasonEditText).setText("The case arrived cracked.")
        pickPhotos(wizard, "box.jpg")
        awaitMain { wizard.findViewById<ViewGroup>(R.id.photosLayout).childCount == 2 }
        step2Confirm(wizard).tap()
        awaitMain { binding.viewPager.currentItem == 2 }
        return wizard
    }

    /** Picks "Damaged item" in the reason step's dialog of the server's reasons. */
    private fun pickReason(wizard: ReturnOrderActivity) {
        val reason = wizard.findViewById<TextView>(R.id.selectReasonTextView)
        reason.tap()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        layOut(dialog)
        assertTrue(texts(dialog).toString(), "Damaged item" in texts(dialog))
        generateSequence(dialog.withText("Damaged item")) { it.parent as? View }.first { it.isClickable }.tap()
        dialog.withText(wizard.getString(R.string.t_ok)).tap()
        assertEquals("Damaged item", reason.text.toString())
    }

    /** Makes image files named [names] for the picker stand-in, then picks through the photo slot (permission, picker). */
    private fun pickPhotos(wizard: ReturnOrderActivity, vararg names: String) {
        names.forEach { File(wizard.cacheDir, "picker").apply { mkdirs() }.resolve(it).writeBytes(byteArrayOf(1, 2, 3)) }
        wizard.findViewById<ViewGroup>(R.id.photosLayout).getChildAt(0).tap()
        shadowOf(wizard).nextStartedActivityForResult.let { shadowOf(wizard).receiveResult(it.intent, Activity.RESULT_OK, null) }
        val pick = shadowOf(wizard).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(MatisseActivity::class.java, pick).setup().get()
        shadowOf(wizard).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /** The reason step's confirm button (each step's button has the same id). */
    private fun step2Confirm(wizard: ReturnOrderActivity): View =
        generateSequence(wizard.findViewById<View>(R.id.detailReasonEditText)) { it.parent as? View }
            .mapNotNull { (it as? ViewGroup)?.findViewById<View>(R.id.confirmTextView) }.first()

    /** The view under [this] that shows exactly [text]. */
    private fun View.withText(text: String): View {
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) (0 until childCount).forEach { i -> runCatching { return getChildAt(i).withText(text) } }
        throw NoSuchElementException(text)
    }
}
