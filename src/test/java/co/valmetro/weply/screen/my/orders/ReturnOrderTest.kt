package co.valmetro.weply.screen.my.orders

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.zhihu.matisse.internal.entity.SelectionSpec
import com.zhihu.matisse.ui.MatisseActivity
import java.io.File
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderDetailBinding
import app.databinding.ReturnOrderStateBinding
import app.order.detail.OrderDetailView2
import co.valmetro.weply.R
import co.valmetro.weply.screen.my.orders.detail.OrderDetailActivity
import co.valmetro.weply.screen.my.orders.list.OrderListActivity
import co.valmetro.weply.screen.my.orders.return_order.ReturnOrderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import returnorder.ReturnOrderActivity2
import testsupport.MyTab
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.layOut
import testsupport.signOut
import testsupport.tap
import testsupport.texts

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
     * leads to the reason step, whose reason, comment and photo (through the picker) lead to the address step.
     */
    @Test
    fun aDeliveredOrdersReturnGoesThroughItsItemsAndReasonToTheAddressStep() {
        val tab = MyTab()
        tab.binding.listView.let { menu ->
            (0 until menu.childCount).map { menu.getChildAt(it) }.first { "Orders" in texts(it) }
        }.findViewById<View>(R.id.orderListTextView).tap()
        val list = Robolectric.buildActivity(OrderListActivity::class.java, shadowOf(tab.host).nextStartedActivity).setup().get()
        val orders = list.findViewById<RecyclerView>(R.id.orderSheetRecyclerView)
        awaitMain { (orders.adapter?.itemCount ?: 0) >= 2 }
        layOut(orders, height = 12000)
        (0 until orders.childCount).map { orders.getChildAt(it) }.first { row -> texts(row).any { it.endsWith("200002") } }.tap()
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent).setup().get()
        val detailBinding = (detail.getBindingView() as OrderDetailView2).binding as OrderDetailBinding
        awaitMain { detailBinding.exchangeAndReturnLayout.visibility == View.VISIBLE }
        detailBinding.strokeButton.tap()

        val started = shadowOf(detail).nextStartedActivityForResult.intent
        assertEquals(ReturnOrderActivity::class.java.name, started.component?.className)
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

        // Step 2: the reasons are the server's; the one picked shows in place of the prompt.
        val reason = wizard.findViewById<TextView>(R.id.selectReasonTextView)
        reason.tap()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        layOut(dialog)
        assertTrue(texts(dialog).toString(), "Damaged item" in texts(dialog))
        generateSequence(dialog.withText("Damaged item")) { it.parent as? View }.first { it.isClickable }.tap()
        dialog.withText(wizard.getString(R.string.t_ok)).tap()
        assertEquals("Damaged item", reason.text.toString())
        // A comment and a photo: the photo slot asks for the gallery permission, then the picker hands back a file.
        wizard.findViewById<EditText>(R.id.detailReasonEditText).setText("The case arrived cracked.")
        File(wizard.cacheDir, "picker").apply { mkdirs() }.resolve("box.jpg").writeBytes(byteArrayOf(1, 2, 3))
        wizard.findViewById<ViewGroup>(R.id.photosLayout).getChildAt(0).tap()
        shadowOf(wizard).nextStartedActivityForResult.let { shadowOf(wizard).receiveResult(it.intent, Activity.RESULT_OK, null) }
        val pick = shadowOf(wizard).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(MatisseActivity::class.java, pick).setup().get()
        shadowOf(wizard).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        awaitMain { wizard.findViewById<ViewGroup>(R.id.photosLayout).childCount == 2 }
        step2Confirm(wizard).tap()
        awaitMain { binding.viewPager.currentItem == 2 }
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
