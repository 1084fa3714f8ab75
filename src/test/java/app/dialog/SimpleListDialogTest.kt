/*
 * Shows SimpleListDialog, built from an AlertDialogBuilder, over a plain AppCompatActivity. One
 * test checks that a tapped radio row becomes the only checked one and that confirm reports it.
 * The other checks which texts and listener the confirm and cancel views carry. settle runs
 * pending main-thread work and measures and lays out the dialog window, so the RecyclerView has
 * view holders to look up after each change.
 */
package app.dialog

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import co.valmetro.weply.R
import dialogbuilder.AlertDialogBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import selection.RadioSelection

@RunWith(RobolectricTestRunner::class)
class SimpleListDialogTest {
    /**
     * A new activity per test instance hosts each dialog.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun SimpleListDialog.settle() {
        shadowOf(Looper.getMainLooper()).idle()
        window!!.decorView.run {
            // The width is exactly 1080 and the height at most 1920; layout then uses the measured
            // height, so the rows get real bounds.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, measuredHeight)
        }
    }

    @Test
    fun aRadioRowTappedBecomesTheOneCheckedAndConfirmReportsIt() {
        var reported: Pair<String, Int>? = null
        // The builder keeps this same list, so the test reads isChecked on it after the taps.
        val items = arrayListOf(RadioSelection(true, "First"), RadioSelection(false, "Second"), RadioSelection(false, "Third"))
        val dialog = SimpleListDialog(AlertDialogBuilder(activity).apply {
            title = "Pick"
            this.items = items
            positiveText = "OK"
            confirmCallback = object : SelectionCallback {
                override fun onSelected(dialog: SimpleListDialog, item: RadioSelection, position: Int) {
                    reported = item.title to position
                }
            }
        })
        dialog.show()
        dialog.settle()
        val rows = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        // Tapping row 2 moves the check from row 0.
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Settling after each tap lets the rows rebind before their holders are looked up again.
        dialog.settle()
        // A second tap on the checked row leaves it checked.
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        dialog.settle()

        assertEquals(listOf(false, false, true), items.map { it.isChecked })
        // Both the items and the radio buttons shown agree that only row 2 is checked.
        assertEquals(listOf(false, false, true), (0..2).map { (rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.widget.RadioButton>(R.id.btnRadio)).isChecked })
        dialog.findViewById<View>(R.id.confirmTextView).performClick()
        // Confirm reports the checked item's title and position, and closes the dialog.
        assertEquals("Third" to 2, reported)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theConfirmSideCarriesThePositiveButtonAndTheCancelSideTheNegative() {
        val clicks = mutableListOf<String>()
        val dialog = SimpleListDialog(AlertDialogBuilder(activity).apply {
            message = "Delete it?"
            positiveText = "Yes"
            negativeText = "No"
            positiveListener = object : DialogClickListener2 { override fun onClick(dialog: SimpleListDialog) { clicks += "yes" } }
            // The cancel side uses negativeListener; the single entry recorded below shows that
            // only it ran on the cancel tap.
            negativeListener = object : DialogClickListener2 { override fun onConfirm(dialog: SimpleListDialog) { clicks += "no" } }
        })
        dialog.show()
        dialog.settle()
        val confirm = dialog.findViewById<android.widget.TextView>(R.id.confirmTextView)
        val cancel = dialog.findViewById<android.widget.TextView>(R.id.cancelTextView)
        assertEquals("Yes", confirm.text.toString())
        assertEquals("No", cancel.text.toString())
        assertTrue(cancel.visibility == View.VISIBLE)
        cancel.performClick()
        assertEquals(listOf("no"), clicks)
        // Tapping cancel also closes the dialog.
        assertFalse(dialog.isShowing)
    }
}
