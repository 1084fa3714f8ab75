/*
 * Reacts to keyboard visibility changes for two screens, chosen by index: index 0 treats the host
 * as the cart view, any other index as the shop option view. The cart branch resets focusState
 * and, when the keyboard closes, clears focus from a focused EditText. The option branch moves the
 * option layout's top margin between 156 dp when the keyboard is closed and 40 dp when it is open,
 * and on close also clears EditText focus.
 */
package app.cart.actions

import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import app.artist.FragmentDialogHelper
import app.download.KeyboardVisibilityListener
import app.databinding.ShopDetailOptionBinding
import app.shop2.RecentlyProductHost
import app.util.DisplayUtils
import shop.detail.option.ShopDetailOptionView2

class FocusMarginListener(val fragmentView: FragmentDialogHelper, val index: Int) : RecentlyProductHost, KeyboardVisibilityListener {

    /** The screen under the name the recently viewed products' tap (ClickDispatcher kind 24) reads it by. */
    val handler: FragmentDialogHelper get() = fragmentView

    override fun onKeyboardVisibilityChanged(isOpen: Boolean) {
        when (index) {
            0 -> {
                val cartFragmentView = fragmentView as CartFragmentView
                // focusState ends up 0 whether the keyboard opens or closes.
                cartFragmentView.focusState = 0
                if (!isOpen) {
                    cartFragmentView.focusState = 0
                    val currentFocus = cartFragmentView.activity.currentFocus
                    if (currentFocus != null && currentFocus is EditText) {
                        currentFocus.clearFocus()
                    }
                }
            }

            else -> {
                (fragmentView as ShopDetailOptionView2).scrollIndex = 0
                val cl = (fragmentView.binding as ShopDetailOptionBinding).optionLayout
                val clp = cl.layoutParams as ConstraintLayout.LayoutParams
                // scrollIndex is set to 0 above and replaced with Int.MIN_VALUE only when the
                // keyboard closes, so while it is open it stays 0.
                if (!isOpen) {
                    clp.topMargin = DisplayUtils.dpToPx(fragmentView.context, 156F)
                    cl.layoutParams = clp
                    fragmentView.scrollIndex = Int.MIN_VALUE
                    val currentFocus = fragmentView.activity.currentFocus
                    if (currentFocus != null && currentFocus is EditText) {
                        currentFocus.clearFocus()
                    }
                } else {
                    clp.topMargin = DisplayUtils.dpToPx(fragmentView.context, 40F)
                    cl.layoutParams = clp
                }
            }
        }
    }
}
