/*
 * A Runnable that performs one of four deferred actions, chosen by kind, with flag as its
 * argument. The actions are: scroll the shop page to its top, forward flag to a callback from
 * either of two holder types, or set an auto-scroll controller's enabled state and restart its
 * timeout.
 */
package app.shop

import app.autoscroll.AutoScrollController
import app.autoscroll.AutoScrollToggle
import app.common.ValueHolder
import app.databinding.ShopHomeBinding
import app.state.StateForwarder

class ShopDeferredTask(val flag: Boolean, val kind: Int, val target: Any) : Runnable {

    /**
     * The two-argument form selects the scroll-to-top action.
     */
    constructor(flag: Boolean, target: ShopDataFragment) : this(flag, 0, target)

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as ShopDataFragment
                if (flag) {
                    val scrollView = (fragment.getBinding() as ShopHomeBinding).scrollView
                    // Scrolling by the negated offsets ends at the origin; e.g. scroll 0,640
                    // scrolls by 0,-640.
                    scrollView.smoothScrollBy(0 - scrollView.scrollX, 0 - scrollView.scrollY)
                } else {
                    (fragment.getBinding() as ShopHomeBinding).scrollView.scrollTo(0, 0)
                }
            }
            1 -> {
                (target as AutoScrollToggle).callback.onStateChanged(flag)
            }
            2 -> {
                val autoScrollController = (target as ValueHolder).value as AutoScrollController
                autoScrollController.isEnabled = flag
                // A controller that has not started gets only its flag set.
                if (autoScrollController.isStarted) {
                    // Clearing the handler drops any pending timeout, so each toggle restarts the
                    // delay, and disabling leaves none posted.
                    autoScrollController.handler.removeCallbacksAndMessages(null)
                    if (autoScrollController.isEnabled) {
                        // 300000 ms is five minutes after the latest toggle.
                        autoScrollController.handler.postDelayed(autoScrollController.timeoutTask, 300000L)
                    }
                }
            }
            else -> {
                target as StateForwarder
                target.callback.onStateChanged(flag)
            }
        }
    }
}
