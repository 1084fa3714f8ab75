/*
 * Shows a four-tab menu bar inflated from a data-binding layout and keeps track of which tab text
 * view is selected. setMenu maps an index from 0 to 3 to the shop, cart, my and more tabs and
 * passes the change to updateSelection, which swaps the top drawables and isSelected flags and
 * stores the new tab in selectedView. At construction each tab gets a MenuTabClickListener built
 * with this view and that tab's index. The cart count badge and the my-tab marker are shown or
 * hidden independently of selection.
 */
package co.valmetro.weply.screen.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXTextView
import app.databinding.MenuBarBinding
import app.main.nav.MenuBarListener
import app.main.nav.MenuTabClickListener

class MenuBarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var listener: MenuBarListener? = null

    /**
     * Null until the first selection; setMenu compares against it so that choosing the current tab
     * again does nothing.
     */
    var selectedView: BeNXTextView? = null
    /**
     * Inflated with attachToRoot true into this FrameLayout, and declared before the init block,
     * so the tab views exist when their click listeners are attached.
     */
    val binding: MenuBarBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_menubar_data, this, true)

    /**
     * An index outside 0 to 3 matches no branch and leaves the bar unchanged.
     */
    fun setMenu(selectMenu: Int) {
        when (selectMenu) {
            SHOP_MENU -> {
                if (binding.shopTextView == selectedView) return
                updateSelection(selectedView, binding.shopTextView)
            }
            1 -> {
                if (binding.cartTextView == selectedView) return
                updateSelection(selectedView, binding.cartTextView)
            }
            2 -> {
                if (binding.myTextView == selectedView) return
                updateSelection(selectedView, binding.myTextView)
            }
            3 -> {
                if (binding.moreTextView == selectedView) return
                updateSelection(selectedView, binding.moreTextView)
            }
        }
    }

    fun setCartCount(cartCount: Int) {
        binding.apply {
            // Counts above 99 are capped, so 150 shows "+99" and 42 shows "42"; zero and negative
            // values are shown as they are.
            cartCountTextView.text = if (cartCount > 99) "+99" else cartCount.toString()
        }
    }

    fun setCartCountVisible(visible: Boolean) {
        binding.cartCountTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setMyNewVisible(visible: Boolean) {
        binding.myNewImageView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // Switches the previous tab back to its normal icon and marks the next tab as selected.
    fun updateSelection(preView: BeNXTextView?, nextView: BeNXTextView) {
        preView?.let {
            // The previous tab gets its _active drawable back; an unknown id gives null, which
            // becomes 0 below and leaves no top drawable.
            val drawableId = when (preView.id) {
                R.id.shopTextView -> R.drawable.vector_tabbar_shop_active
                R.id.myTextView -> R.drawable.vector_tabbar_my_active
                R.id.cartTextView -> R.drawable.vector_tabbar_cart_active
                R.id.moreTextView -> R.drawable.vector_tabbar_more_active
                else -> null
            }
            // Only the top slot gets a drawable; passing 0 for the left, right and bottom slots
            // clears them.
            preView.setCompoundDrawablesWithIntrinsicBounds(0, drawableId ?: 0, 0, 0)
        }

        val drawableId = when (nextView.id) {
            R.id.shopTextView -> R.drawable.vector_tabbar_shop_selected
            R.id.myTextView -> R.drawable.vector_tabbar_my_selected
            R.id.cartTextView -> R.drawable.vector_tabbar_cart_selected
            R.id.moreTextView -> R.drawable.vector_tabbar_more_selected
            else -> null
        }
        nextView.setCompoundDrawablesWithIntrinsicBounds(0, drawableId ?: 0, 0, 0)

        preView?.isSelected = false

        // selectedView is updated here so the equality checks in setMenu see the new tab on the
        // next call.
        selectedView = nextView
        selectedView?.isSelected = true
    }

    companion object {
        const val SHOP_MENU: Int = 0
    }

    /**
     * The indices passed here are the same ones setMenu switches on, with SHOP_MENU as 0.
     */
    init {
        binding.shopTextView.setOnClickListener(MenuTabClickListener(this, SHOP_MENU))
        binding.cartTextView.setOnClickListener(MenuTabClickListener(this, 1))
        binding.myTextView.setOnClickListener(MenuTabClickListener(this, 2))
        binding.moreTextView.setOnClickListener(MenuTabClickListener(this, 3))
    }
}
