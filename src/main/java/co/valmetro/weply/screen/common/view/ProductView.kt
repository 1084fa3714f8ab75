/*
 * Shows one ordered product as a card: its image, name, option and quantity, price, gifts, a
 * reason line and several flags. Each constructor inflates a data-bound layout, and every setter
 * writes straight into that binding. `setGiftList` and `setReasonVisible` both recompute the
 * bottom spacer, so the spacer always matches the latest gift and reason visibility. The companion
 * handlers take a `ProductView` and walk from its stored listener through a chain of callbacks to
 * reach the `OrderDetailPresenter`. Until `setListener` has been called, those handlers return
 * early and the click does nothing.
 */
package co.valmetro.weply.screen.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.artist.shop.ProductClickListener
import app.artist.shop.ResultCallback
import app.databinding.ProductItemBaseBinding
import app.order.detail.OrderItemClickListener
import app.orderdetail.ItemPositionCallback
import app.orderdetail.ResultWrapper
import app.podpreview.PodPreviewIntents
import co.valmetro.weply.R
import co.valmetro.weply.entity.BenefitGoods
import co.valmetro.weply.screen.my.orders.detail.OrderDetailPresenter
import com.bumptech.glide.Glide

class ProductView : FrameLayout {
    companion object {
        // POD items open the preview screen, all other items are handed to the presenter
        @JvmStatic
        fun onProductClick(view: ProductView) {
            // Any null link in this chain drops the click silently, but each cast throws a
            // ClassCastException if a listener of another type is in place.
            val callback = view.listener ?: return
            val itemListener = (callback as ResultWrapper).view.listener ?: return
            val handler = itemListener as ItemPositionCallback
            val detailListener = handler.itemsView.listener ?: return
            // The order item and its list position both come from the `ItemPositionCallback` found
            // in the chain.
            val orderItem = handler.orderItem
            val presenter = (detailListener as OrderItemClickListener).owner.getPresenter() as OrderDetailPresenter
            if (orderItem.isPod) {
                // The preview starts only while the presenter reports no lock, and it is locked
                // right after, so later taps skip this branch while `isActionLocked` stays true.
                if (!presenter.isActionLocked()) {
                    // Missing POD project information gives an empty project code instead of
                    // skipping the preview.
                    val projectCode = orderItem.podProjectInformation?.projectCode ?: ""
                    presenter.startActivity(
                        PodPreviewIntents.createIntent(presenter.view.activity, orderItem.saleId, projectCode, orderItem.orderImageUrl)
                    )
                    presenter.lockAction()
                }
            } else {
                // Non-POD items go to `openOrderItem` with the position taken from the handler.
                presenter.openOrderItem(orderItem, handler.position)
            }
        }
        fun onDetailClickHolder() {}
        @JvmStatic
        fun onDetailClick(view: ProductView) {
            // This walks the same chain as `onProductClick` but always opens the order item,
            // whether or not it is a POD item.
            val callback = view.listener ?: return
            val itemListener = (callback as ResultWrapper).view.listener ?: return
            val handler = itemListener as ItemPositionCallback
            val detailListener = handler.itemsView.listener ?: return
            ((detailListener as OrderItemClickListener).owner.getPresenter() as OrderDetailPresenter).openOrderItem(handler.orderItem, handler.position)
        }
    }

    /**
     * Stays null until `setListener` is called; the companion handlers read it to find the
     * presenter.
     */
    private var listener: ResultCallback? = null
    private val binding: ProductItemBaseBinding

    /**
     * The two constructors differ only in the integers given to each `ProductClickListener`: 2 and
     * 3 here, 0 and 1 for views inflated from XML.
     */
    constructor(context: Context) : super(context) {
        // With `attachToRoot` true, the inflated layout becomes a child of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_product_data, this, true)
        this.setOnClickListener(ProductClickListener(this, 2))
        binding.productImageView.setOnClickListener(ProductClickListener(this, 3))
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_product_data, this, true)
        this.setOnClickListener(ProductClickListener(this, 0))
        binding.productImageView.setOnClickListener(ProductClickListener(this, 1))
    }

    // The bottom space is hidden only while gifts are shown without a reason
    fun updateBottomSpaceVisibility() {
        binding.bottomSpaceView.visibility = if (binding.giftLayout.visibility == VISIBLE && binding.reasonTextView.visibility != VISIBLE) {
            GONE
        } else {
            VISIBLE
        }
    }

    fun setProductImage(imageUrl: String, isPodIcon: Boolean) {
        // Glide ties the load to this view's context and center-crops the image into the product
        // image view.
        Glide.with(context).load(imageUrl).centerCrop().into(binding.productImageView)
        binding.podPreviewImageView.visibility = if (isPodIcon) VISIBLE else GONE
    }
    fun setOption(quantity: Int, name: String) {
        // Each label comes from a string resource, so an option named "Red" shows as the option
        // label followed by ": Red".
        binding.optionTextView.text = "${context.getString(R.string.t_checkout_option)}: $name"
        binding.optionQuantityTextView.text = "${context.getString(R.string.t_quantity)}: $quantity"
    }
    fun setPrice(price: String, isTax: Boolean) {
        // With `isTax`, "12,000" becomes "12,000" followed directly by the tax label in
        // parentheses, with no space between them.
        binding.discountPriceTextView.text = if (isTax) {
            "$price(${context.getString(R.string.t_included_taxes)})"
        } else {
            price
        }
    }
    fun setDividerVisible(visible: Boolean) {
        binding.dividerLayout.visibility = if (visible) { VISIBLE } else { GONE }
    }
    fun setGiftList(giftList: List<BenefitGoods>) {
        // An empty list hides the container, and clearing it before the loop keeps a second call
        // from duplicating gift rows.
        binding.giftLayout.visibility = if (giftList.isNotEmpty()) { VISIBLE } else { GONE }
        binding.giftLayout.removeAllViews()
        for (gift in giftList) {
            val view = ProductGiftView(context)
            view.setImage(gift.imageUrl)
            view.setName(gift.title)
            // Each gift row fills the container's width and takes the height it needs.
            binding.giftLayout.addView(view,  LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // The gift container's visibility may have just changed, so the spacer is recomputed.
        updateBottomSpaceVisibility()
    }
    fun setListener(listener: ResultCallback) {
        this.listener = listener
    }
    fun setName(name: String) {
        binding.nameTextView.text = name
    }
    fun setPodProjectName(name: String) {
        binding.podProjectNameTextView.text = name
    }
    fun setPodProjectNameVisible(visible: Boolean) {
        binding.podProjectNameTextView.visibility = if (visible) {
            VISIBLE
        } else {
            GONE
        }
    }
    fun setReason(reason: String) {
        binding.reasonTextView.text = reason
    }
    fun setReasonVisible(visible: Boolean) {
        binding.reasonTextView.visibility = if (visible) { VISIBLE } else { GONE }
        // Reason visibility feeds the spacer rule, so it is recomputed here too.
        updateBottomSpaceVisibility()
    }
    fun setTaxDeductibleVisible(visible: Boolean) {
        binding.taxDeductibleTextView.visibility = if (visible) { VISIBLE } else { GONE }
    }
}
