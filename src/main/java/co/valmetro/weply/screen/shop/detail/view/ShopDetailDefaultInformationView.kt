/*
 * Fills in the top section of a shop item's detail screen: the name, artist, struck-through price,
 * percent discount, cash, sale start, delivery and pickup notes, and order-limit descriptions. A
 * parent calls the setters, and each one writes straight to a view in the inflated binding with no
 * other state kept. The pre-order, sale-start and on-site setters also reveal the shared
 * specialOrderSaleLayout, which starts hidden and which no method here hides again.
 * setBannerVisible picks the description margin from the visibility those setters left, so it
 * belongs after them.
 */
package co.valmetro.weply.screen.shop.detail.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.databinding.ShopDetailBinding2 as ShopDetailBinding
import co.valmetro.weply.R
import co.valmetro.weply.entity.Discount
import co.valmetro.weply.entity.SaleDetail
import util.ViewUtils
import shop.views.DefaultInformationListener
import shop.views.ShopDetailDescriptionView

class ShopDetailDefaultInformationView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Inflated with attachToRoot true, so the layout's root becomes this frame's child; every
     * setter below reaches its views through this field.
     */
    val binding: ShopDetailBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_shop_detail_default_information_data, this, true)
    /**
     * Receives artist-name taps; while it is null, taps do nothing.
     */
    var listener: DefaultInformationListener? = null

    init {
        // Adds the strike-through flag on top of any flags already set, so the price text is drawn
        // crossed out.
        binding.priceTextView.paintFlags = binding.priceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.artistNameTextView.setOnClickListener {
            // Sends the text currently shown, so it reflects the latest setArtistName call.
            listener?.onArtistNameClicked(binding.artistNameTextView.text.toString())
        }
        // Stays hidden until setSaleStartVisible, setOnSitePickupVisible or setPreOrderVisible is
        // called with true.
        binding.specialOrderSaleLayout.isVisible = false
    }

    fun setBannerVisible(visible: Boolean) {
        binding.shopDetailBannerView.isVisible = visible
        // The first visible item in this order wins: banner 40dp, order-limit layout 50dp,
        // special-order layout 20dp, otherwise 10dp. For example, with the banner hidden and a
        // limit list shown, the margin is 50dp.
        val topMargin: Int = when {
            binding.shopDetailBannerView.isVisible -> ViewUtils.dpToPx(context, 40.0f)
            binding.limitedQuantityLayout.isVisible -> ViewUtils.dpToPx(context, 50.0f)
            binding.specialOrderSaleLayout.isVisible -> ViewUtils.dpToPx(context, 20.0f)
            else -> ViewUtils.dpToPx(context, 10.0f)
        }
        // The cast requires the description to sit directly in a ConstraintLayout. Reassigning the
        // params makes the view lay out again with the new margin.
        val layoutParams = binding.saleDescriptionTextView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = topMargin
        binding.saleDescriptionTextView.layoutParams = layoutParams
    }

    fun setArtistName(artistName: String?) {
        binding.artistNameTextView.text = artistName
    }

    fun setArtistNameVisible(visible: Boolean) {
        binding.artistNameTextView.isVisible = visible
    }

    fun setDeliveryDate(deliveryDate: String) {
        binding.deliveryDateTextView.text = deliveryDate
    }

    fun setDeliveryDateVisible(visible: Boolean) {
        binding.preOrderStartTextView.isVisible = visible
        binding.deliveryDateTextView.isVisible = visible
    }

    fun setDeliveryInformation(information: String) {
        binding.deliveryInfoTextView.text = information
    }

    fun setDeliveryInformationVisible(visible: Boolean) {
        binding.deliveryInfoTextView.isVisible = visible
    }

    fun setName(name: String) {
        binding.nameTextView.text = name
    }

    fun setSaleStart(saleStartDate: String) {
        binding.saleStartDateTextView.text = saleStartDate
    }

    fun setSaleStartVisible(visible: Boolean) {
        binding.saleStartLayout.isVisible = visible
        // Only ever turns the shared layout on; passing false hides just the sale-start row.
        if (visible) binding.specialOrderSaleLayout.isVisible = true
    }

    fun setLimitedQuantityVisible(limitedQuantityVisible: Boolean) {
        binding.limitedQuantityLayout.isVisible = limitedQuantityVisible
    }

    fun setDiscount(discount: Discount?) {
        // A null or invalid discount hides the badge.
        if (discount?.isValid == true) {
            when (discount.discountType) {
                // Only percent discounts are shown: a value of 15 becomes the text 15%. Every
                // other type hides the badge.
                Discount.Type.PERCENT -> {
                    setDiscountRate(discount.discountValue)
                    setDiscountVisible(true)
                }
                else -> setDiscountVisible(false)
            }
        } else {
            setDiscountVisible(false)
        }
    }

    fun setCash(cash: String) {
        binding.cashTextView.text = cash
    }

    fun setCashVisible(visible: Boolean) {
        binding.cashTextView.isVisible = visible
    }

    // 현장수령 구매
    fun setOnSitePickupVisible(visible: Boolean) {
        binding.onSiteLayout.isVisible = visible
        if (visible) binding.specialOrderSaleLayout.isVisible = true
    }

    private fun setDiscountRate(discountRate: Int) {
        binding.discountTextView.text = "$discountRate%"
    }

    private fun setDiscountVisible(visible: Boolean) {
        binding.discountTextView.isVisible = visible
    }

    fun setOrderLimitDescriptionVisible(visible: Boolean) {
        binding.limitedQuantityLayout.isVisible = visible
    }

    fun setOnSiteDeliveryTextView(isEnabledDistanceLimit: Boolean) {
        binding.onSiteDeliveryTextView.text =
                if (isEnabledDistanceLimit) {
                    context.getString(R.string.t_you_can_purchase_and_pickup_this_product_at_the_concert_venue_on_the_same_day)
                } else {
                    context.getString(R.string.t_pick_up_this_product_onsite_after_you_purchase_it)
                }
    }

    fun setPreOrderVisible(visible: Boolean) {
        binding.preOrderLayout.isVisible = visible
        if (visible) binding.specialOrderSaleLayout.isVisible = true
    }

    fun setOrderLimitDescriptionList(descriptionInformationList: List<SaleDetail.DescriptionInformation>) {
        // Clears earlier entries so that repeated calls replace rather than append. An empty list
        // leaves the layout empty without changing its visibility.
        binding.limitedQuantityLayout.removeAllViews()
        descriptionInformationList.forEach { description ->
            ShopDetailDescriptionView(context).apply {
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                layoutParams = ViewGroup.LayoutParams(-1, -2)
                setTitle(description.title)
                setDescriptionList(description.descriptionList)
            }.also {
                binding.limitedQuantityLayout.addView(it)
            }
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
