/*
 * Supplies a ViewPager2 with one page per ReturnOrderState step, building a new fragment for the
 * step at each position.
 */
package returnprogress

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.returnorder.ReturnOrderState3Fragment
import app.ui.click.ReturnOrderState2Fragment
import returnorder.ReturnOrderState
import returnorder2.ReturnOrderState1Fragment

/** One page per return step; the page index is the step's ordinal. */
class ReturnOrderPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    /**
     * The count follows the enum, so a new state adds a page and the exhaustive when below must
     * gain its branch.
     */
    override fun getItemCount(): Int = ReturnOrderState.values().size

    /**
     * A position picks its state by ordinal, so page 2 is STATE3.
     */
    override fun createFragment(position: Int): Fragment = when (ReturnOrderState.values()[position]) {
        ReturnOrderState.STATE1 -> ReturnOrderState1Fragment()
        ReturnOrderState.STATE2 -> ReturnOrderState2Fragment()
        ReturnOrderState.STATE3 -> ReturnOrderState3Fragment()
    }
}
