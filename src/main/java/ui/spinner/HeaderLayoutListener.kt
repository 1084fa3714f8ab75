/*
 * Nulls the owner's header decoration cachedHeader on every layout change of the watched view,
 * without comparing old and new bounds.
 */
package ui.spinner

import android.view.View
import co.valmetro.evlera.widget.StickyHeaderRecyclerView

class HeaderLayoutListener(val owner: StickyHeaderRecyclerView): View.OnLayoutChangeListener {

    // Clear cached header every time layout changes
    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) = run { owner.headerDecoration.cachedHeader = null;  }
}
