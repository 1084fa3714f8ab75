/*
 * Drives the option picker dialog's layout. It inflates the binding, and bindContext wires both
 * lists and the three click listeners. The optionCountAdapter, an OptionAdapter, feeds
 * optionRecyclerView with options and is filled by OptionListFunction. The headerAdapter, an
 * OptionCountAdapter, feeds the counters in countRecyclerView. Both lists get a
 * DialogDismissListener for this view. The presenter and listeners call the public helpers to hide
 * the keyboard, set price and title text, and refresh counters. The binding is cast to
 * ShopDetailOptionBinding in each method, so they assume createView has inflated that layout.
 */
package shop.detail.option

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.artist.FragmentDialogHelper
import app.base.BaseFragment2
import app.cart.actions.CartScrollListener
import app.databinding.ShopDetailOptionBinding
import app.ui.click.ClickDispatcher
import app.ui.list.PagingScrollListener
import app.billing.register.WebIntents
import co.valmetro.weply.R
import format.ViewUtils
import shop.option.OptionAdapter
import shop.option.OptionCountAdapter

class ShopDetailOptionView2(fragment: BaseFragment2<*, *>): FragmentDialogHelper(fragment), ShopDetailOptionViewInterface {
    val optionCountAdapter = OptionAdapter()
    val headerAdapter = OptionCountAdapter().apply {
        presenterProvider = DialogDismissListener(this@ShopDetailOptionView2)
    }
    var scrollIndex = Integer.MAX_VALUE

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflateBinding(
            R.layout.fragment_shop_detail_option_data, inflater, container
        )
    }

    override fun bindContext(context: Context) {
        with(binding as ShopDetailOptionBinding) {
            // Passing null still makes the root clickable with no action, so taps on it are
            // consumed rather than passed to views behind it.
            root.setOnClickListener(null)
            selectOptionLayout.setOnClickListener(ClickDispatcher(19, this , this@ShopDetailOptionView2))
            optionRecyclerView.adapter = optionCountAdapter.apply {
                presenterProvider = DialogDismissListener(this@ShopDetailOptionView2)
            }
            // The listener types 0, 1 and 2 select the close, add-to-cart and buy-now behaviour in
            // OptionClickListener.
            backgroundView.setOnClickListener(OptionClickListener(this@ShopDetailOptionView2, 0))
            countRecyclerView.adapter = headerAdapter
            countRecyclerView.setOnScrollChangeListener(
                CartScrollListener(this@ShopDetailOptionView2, 1)
            )
            addToCartButton.setOnClickListener(
                OptionClickListener(this@ShopDetailOptionView2 , 1)
            )
            buyNowButton.setOnClickListener(OptionClickListener(this@ShopDetailOptionView2, 2))
        }
    }

    fun hideKeyboard() {
        val currentFocus = activity.currentFocus
        // Only an EditText's focus is cleared, for example a quantity field, before the keyboard
        // is hidden from the root view.
        if (currentFocus != null && currentFocus is EditText) {
            currentFocus.clearFocus()
        }
        ViewUtils.hideKeyboard((binding as ShopDetailOptionBinding).root)
    }

    /**
     * The tax label is appended with no space: priceText "12,000" becomes "12,000(" +
     * t_included_taxes + ")".
     */
    fun setTotalPrice(priceText: String, totalQuantity: Int, includedTaxes: Boolean) {
        (binding as ShopDetailOptionBinding).optionPriceView.setTotalQuantity(totalQuantity)
        val optionPriceView = (binding as ShopDetailOptionBinding).optionPriceView
        optionPriceView.binding.totalPriceTextView.setText(
            if (includedTaxes) "$priceText(${optionPriceView.context.getString(R.string.t_included_taxes)})" else priceText
        )
    }

    /** The picker's header line (its option/quantity label). */
    fun setTitle(title: String) {
        (binding as ShopDetailOptionBinding).addOptionTextView.text = title
    }

    /** Scrolling the counters hides the keyboard, as the cart's list does. */
    fun onScrollThresholdReached() = hideKeyboard()
    val context: Context get() = getContext2()

    fun setPriceVisible(visible: Boolean) {
        (binding as ShopDetailOptionBinding).optionPriceView.setVisibility(
            if (visible) View.VISIBLE else View.GONE
        )
    }

    /**
     * With no counters there is nothing to refresh.
     */
    fun refreshOptionList() {
        if (headerAdapter.itemCount == 0) {
            return
        }
        // RecyclerView throws if items are notified while it computes a layout. Outside layout,
        // every counter is notified with a payload so bound rows can update in place.
        if (!(binding as ShopDetailOptionBinding).countRecyclerView.isComputingLayout) {
            headerAdapter.notifyItemRangeChanged(
                0,
                headerAdapter.itemCount,
                WebIntents(26)
            )
        } else if ((binding as ShopDetailOptionBinding).countRecyclerView.scrollState != 0) {
            (binding as ShopDetailOptionBinding).countRecyclerView.clearOnScrollListeners()
            (binding as ShopDetailOptionBinding).countRecyclerView.addOnScrollListener(
                PagingScrollListener(this, 5)
            )
        } else {
            (binding as ShopDetailOptionBinding).countRecyclerView.postDelayed(
                androidx.activity.b_2(
                    this,
                    16
                ) , 100
            )
        }
    }
}
