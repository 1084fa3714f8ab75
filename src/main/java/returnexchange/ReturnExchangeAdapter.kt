/*
 * Supplies a ViewPager2 with one page per ExchangeOrderState constant, building a new fragment for
 * the step at each position.
 */
package returnexchange

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.exchange.ExchangeOrderState
import app.exchangeorder.ExchangeOrderState1Factory
import dradezo.ExchangeOrderState3Fragment
import exchange.order.state2.ExchangeOrderState2Screen

/** One page per exchange step; the page index is the step's ordinal. */
class ReturnExchangeAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    /**
     * The count follows the enum, so a new state adds a page and the exhaustive when below must
     * gain its branch.
     */
    override fun getItemCount(): Int = ExchangeOrderState.values().size

    /**
     * A position picks its state by ordinal, so page 0 is STATE1.
     */
    override fun createFragment(position: Int): Fragment = when (ExchangeOrderState.values()[position]) {
        ExchangeOrderState.STATE1 -> ExchangeOrderState1Factory()
        ExchangeOrderState.STATE2 -> ExchangeOrderState2Screen()
        ExchangeOrderState.STATE3 -> ExchangeOrderState3Fragment()
    }
}
