/*
 * Adds up vertical scroll values and reacts once their absolute sum passes 32 dp. Kind 0 serves a
 * CartFragmentView, adding into its focusState and hiding the keyboard. Other kinds serve a
 * ShopDetailOptionView2, adding into its scrollIndex only while that is tracked, and then calling
 * onScrollThresholdReached.
 */
package app.cart.actions

import android.view.View
import shop.detail.option.ShopDetailOptionView2
import app.artist.FragmentDialogHelper
import app.util.DisplayUtils
import kotlin.math.abs

class CartScrollListener(
    val target: FragmentDialogHelper,
    val kind: Int
) : View.OnScrollChangeListener {
    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        when (kind) {
            0 -> {
                val t = target as CartFragmentView
                // The old vertical position is added on every event, so two events with oldScrollY
                // 40 leave focusState at 80.
                t.focusState += oldScrollY
                val dyAbs = abs(t.focusState)
                // abs makes the check symmetric: if dpToPx gives 64 px, a sum of 70 and a sum of
                // -70 both hide the keyboard.
                if (dyAbs > DisplayUtils.dpToPx(t.getContext2(), 32.0f)) {
                    t.hideKeyboard()
                }
            }
            else -> {
                val t = target as ShopDetailOptionView2
                var currentOffset = t.scrollIndex
                // Int.MIN_VALUE marks an offset that is not tracked yet
                if (currentOffset != Int.MIN_VALUE) {
                    currentOffset += oldScrollY
                    // The sum is written back because currentOffset is only a local copy of the
                    // Int.
                    t.scrollIndex = currentOffset
                    val dyAbs = abs(currentOffset)
                    if (dyAbs > DisplayUtils.dpToPx(t.context, 32.0f)) {
                        t.onScrollThresholdReached()
                    }
                }
            }
        }
    }
}
