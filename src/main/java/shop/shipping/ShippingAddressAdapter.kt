/*
 * Feeds a RecyclerView from a list of nullable AnyItem entries, picking a view type per item and
 * building either a fixed footer note or an address row. Address rows are
 * ShippingAddressViewHolder instances that keep a reference to this adapter. They read its
 * listener, language, pickupCountryCode and selectedAddress when bound or clicked, so those fields
 * are shared by every row. Null entries get view type -1, are created as address rows and are left
 * unbound.
 */
package shop.shipping

import android.util.TypedValue
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.valmetro.weply.R
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.evlera.widget.BeNXTextView
import app.language2.AppLanguage
import app.shipping.address.ShippingAddressListener
import app.ui.list.RecyclerLayoutParams
import app.util.DisplayUtils
import format.ViewUtils

class ShippingAddressAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers fill and change this list directly, and the adapter never notifies itself, so each
     * change needs a matching notify call before the list redraws.
     */
    val items = ArrayList<AnyItem?>()
    /**
     * These are plain fields with no setters, so changing them affects a row only when it is next
     * bound or clicked.
     */
    var pickupCountryCode: String? = null
    var listener: ShippingAddressListener? = null
    var selectedAddress: UserShippingAddress? = null
    var language: AppLanguage = AppLanguage.ENGLISH

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position]?.type ?: -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position] ?: return
        when (holder) {
            is ShippingHeaderViewHolder -> {
                // The footer shows fixed text only.
            }
            is ShippingAddressViewHolder -> {
                // Any view type other than 3 must wrap a UserShippingAddress, or this cast throws.
                holder.bindTo(item.getItem() as UserShippingAddress)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 3 is the footer note; every other type is an address row.
        return if (viewType == 3) {
            val footerTextView = BeNXTextView(parent.context)
            val horizontalMargin = DisplayUtils.dpToPx(footerTextView.context, 20f)
            val params = RecyclerLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.marginStart = horizontalMargin
            params.marginEnd = horizontalMargin
            params.topMargin = DisplayUtils.dpToPx(footerTextView.context, 14f)
            params.bottomMargin = DisplayUtils.dpToPx(footerTextView.context, 100f)
            footerTextView.layoutParams = params
            footerTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_exclamationmark_grey, 0, 0, 0)
            footerTextView.setText(R.string.t_you_can_add_up_to_10_shipping_addresses)
            footerTextView.setTextColor(ViewUtils.getColor(footerTextView, R.color.gray_280))
            // Dip units keep the text at 14dp whatever the user's font scale setting is.
            footerTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            footerTextView.compoundDrawablePadding = DisplayUtils.dpToPx(footerTextView.context, 7f)
            ShippingHeaderViewHolder(footerTextView)
        } else {
            val addressView = ShippingAddressView2(parent.context)
            addressView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            ShippingAddressViewHolder(this, addressView)
        }
    }
}
