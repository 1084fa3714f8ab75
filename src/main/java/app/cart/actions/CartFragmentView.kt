/*
 * Builds and wires the cart screen: createView inflates the layout, then bindContext sets up the
 * toolbar, pull-to-refresh, click and scroll listeners and attaches two adapters, one for the
 * shipping-group list and one for recently viewed products. The listener objects receive this view
 * plus an index that picks their behaviour, so one listener class serves several controls. The
 * remaining methods toggle loading, empty-state, keyboard and recently-viewed layout through the
 * same binding, which each cast expects to be a CartBinding.
 */
package app.cart.actions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.ScreenAction
import app.artist.ArtistShopContract
import app.artist.FragmentDialogHelper
import app.base.BaseFragment2
import app.databinding.CartBinding
import co.valmetro.weply.R
import format.ViewUtils
import holders.MixedItemAdapter
import co.valmetro.weply.screen.cart.CartFragmentPresenter

class CartFragmentView(fragment: BaseFragment2<*, *>) : FragmentDialogHelper(fragment), ArtistShopContract {

    /**
     * FocusMarginListener with index 0 resets this to 0 on every keyboard visibility change.
     */
    var focusState: Int = 0
    /**
     * The adapters are built with 1 and 9; bindContext gives the cart list CartSectionHolder as
     * callback and the recently viewed list FocusMarginListener with index 0.
     */
    val cartAdapter: MixedItemAdapter = MixedItemAdapter(1)
    val secondaryAdapter: MixedItemAdapter = MixedItemAdapter(9)

    override fun createView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): View {
        return inflateBinding(R.layout.fragment_cart_data, layoutInflater, viewGroup)
    }

    override fun bindContext(context: Context) {
        val binding = binding as CartBinding
        binding.toolbarView.backImageVisible = false
        val colors = intArrayOf(R.color.colorPrimary)
        binding.swipeRefreshLayout.setColorSchemeResources(*colors)
        // ScreenAction index 0 handles the swipe refresh, and CartClickListener indices 0 and 1
        // tell the delete-sold-out and move controls apart.
        binding.swipeRefreshLayout.setOnRefreshListener(ScreenAction(this, 0))
        binding.deleteAllSoldOutTextView.setOnClickListener(CartClickListener(this, 0))
        cartAdapter.callback = CartSectionHolder(this)
        secondaryAdapter.callback = FocusMarginListener(this, 0)
        binding.shippingGroupRecyclerView.setAdapter(cartAdapter)
        binding.shippingGroupRecyclerView.setOnScrollChangeListener(CartScrollListener(this, 0))
        binding.recentlyRecyclerView.setAdapter(secondaryAdapter)
        binding.moveTextView.setOnClickListener(CartClickListener(this, 1))
    }

    /** The cart list's adapter. */
    val adapter: MixedItemAdapter get() = cartAdapter

    /** The pull-to-refresh spinner. */
    fun setLoading(loading: Boolean) {
        (binding as CartBinding).swipeRefreshLayout.isRefreshing = loading
    }

    /** The progress over the screen while a change is sent. */
    fun setUpdating(updating: Boolean) = (getPresenter() as CartFragmentPresenter).setLocked(updating)

    /**
     * Only a focused EditText loses focus; any other focused view keeps it, and the keyboard is
     * hidden from the root view in both cases.
     */
    fun hideKeyboard() {
        val currentFocus = activity.currentFocus
        if (currentFocus != null && currentFocus is EditText) {
            currentFocus.clearFocus()
        }
        ViewUtils.hideSoftKeyboard((binding as CartBinding).root)
    }

    /**
     * The empty-cart view is shown exactly when the list and the delete-sold-out control are
     * hidden, e.g. empty = true gives VISIBLE, GONE, GONE.
     */
    fun updateEmptyState(empty: Boolean) {
        (binding as CartBinding).emptyCartScrollView.visibility = if (empty) View.VISIBLE else View.GONE
        (binding as CartBinding).shippingGroupRecyclerView.visibility = if (!empty) View.VISIBLE else View.GONE
        (binding as CartBinding).deleteAllSoldOutTextView.visibility = if (!empty) View.VISIBLE else View.GONE
    }

    /**
     * The group is hidden when there are no products, and the layout params are assigned back
     * after the bias change so the new bias is applied.
     */
    fun updateRecentlyLayout(hasProducts: Boolean) {
        (binding as CartBinding).recentlyGroup.visibility = if (hasProducts) View.VISIBLE else View.GONE
        val lp = (binding as CartBinding).descriptionTextView.layoutParams as ConstraintLayout.LayoutParams
        // The vertical bias is 0 when recently viewed products are shown and 0.4 when they are not.
        lp.verticalBias = if (hasProducts) 0.0f else 0.4f
        (binding as CartBinding).descriptionTextView.layoutParams = lp
    }
}
