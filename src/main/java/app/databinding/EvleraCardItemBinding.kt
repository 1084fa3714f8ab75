/*
 * Wraps one inflated card item together with its three child views, which are looked up by id on
 * the new item view.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import co.valmetro.evlera.widget.BeNXTextView
import co.valmetro.weply.R

/** The views of view_shop_checkout_evlera_card_item (a card of the checkout's card pager). */
class EvleraCardItemBinding(
    private val rootView: View,
    @JvmField val cardImageView: AppCompatImageView,
    @JvmField val cardNameTextView: BeNXTextView,
    @JvmField val primaryCardImageView: AppCompatImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EvleraCardItemBinding {
            // Inflating with attachToRoot false returns the item's own top view even when a parent
            // is given, so the parent only supplies layout params and adding is left to the next
            // line.
            val root = inflater.inflate(R.layout.view_shop_checkout_evlera_card_item, parent, false)
            // If attachToParent is true but parent is null, the view stays detached and no error
            // is raised.
            if (attachToParent) parent?.addView(root)
            // A missing id makes findViewById return null, which the constructor's non-null
            // parameters reject with an exception.
            return EvleraCardItemBinding(root, root.findViewById(R.id.cardImageView), root.findViewById(R.id.cardNameTextView), root.findViewById(R.id.primaryCardImageView))
        }
    }
}
