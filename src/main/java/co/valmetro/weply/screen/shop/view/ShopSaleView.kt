/*
 * Binds one sale item card: image, name, discounted and original price, percent discount, badges
 * and a status label. init inflates the layout, resolves seven required children into a
 * ShopSaleBinding, and sets strike-through on the original price once. Callers then fill the card
 * through the public setters, each touching only its own views. setDiscount and setPrice both act
 * on the original price view, one on its flex layout and the other on its text and visibility.
 */
package co.valmetro.weply.screen.shop.view

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import co.valmetro.weply.R
import co.valmetro.weply.entity.Discount
import co.valmetro.weply.entity.Sale
import co.valmetro.weply.entity.SaleBadges
import co.valmetro.evlera.widget.BeNXTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.flexbox.FlexboxLayout
import currency.CurrencyType
import databinding.ShopSaleBinding
import format.ViewUtils
import app.checkout.ImageLoadListener
import java.math.BigDecimal
import text.StringUtils
import views.ViewFinder

class ShopSaleView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    @JvmField
    val binding: ShopSaleBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_shop_sale, this)

        val view: View = this

        // Every child is required. A missing ID throws NullPointerException with the resource name
        // instead of leaving a null in the binding.
        val discountPriceTextView = ViewFinder.findChildView(view, R.id.discountPriceTextView) as BeNXTextView?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.discountPriceTextView)}")
        val discountTextView = ViewFinder.findChildView(view, R.id.discountTextView) as BeNXTextView?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.discountTextView)}")
        val nameTextView = ViewFinder.findChildView(view, R.id.nameTextView) as BeNXTextView?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.nameTextView)}")
        val priceTextView = ViewFinder.findChildView(view, R.id.priceTextView) as BeNXTextView?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.priceTextView)}")
        val saleImageView = ViewFinder.findChildView(view, R.id.saleImageView) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.saleImageView)}")
        val shopSaleBadgesView = ViewFinder.findChildView(view, R.id.shopSaleBadgesView) as ShopSaleBadgesView?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.shopSaleBadgesView)}")
        val statusTextView = ViewFinder.findChildView(view, R.id.statusTextView) as BeNXTextView?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.statusTextView)}")

        binding = ShopSaleBinding(view, discountPriceTextView, discountTextView, nameTextView, priceTextView, saleImageView, shopSaleBadgesView, statusTextView)

        // Strike-through is set once here and not reset by any setter, so the original price is
        // always drawn struck through.
        priceTextView.paintFlags = priceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        ViewUtils.initView(view)
    }

    private fun setDiscountRate(rate: Int) {
        binding.discountTextView.setText("${rate}%")
    }

    /**
     * When visible, the original price starts a new flex line under the discount rate with a 2dp
     * top gap. When hidden, it stays on the current line with no gap. The cast requires
     * priceTextView to sit inside a FlexboxLayout.
     */
    private fun setDiscountVisible(visible: Boolean) {
        binding.discountTextView.visibility = if (visible) View.VISIBLE else View.GONE
        binding.priceTextView.apply {
            val layoutParams = layoutParams as FlexboxLayout.LayoutParams
            layoutParams.isWrapBefore = visible
            val dp2px: Int = if (visible) {
                val context = this@ShopSaleView.context
                ViewUtils.dpToPx(context, 2f)
            } else {
                0
            }
            layoutParams.setMargins(0, dp2px, 0, 0)
            setLayoutParams(layoutParams)
        }
    }

    /**
     * lowOfStock is not a badge. It only drives the status label, where it takes precedence over
     * status.
     */
    fun setBadgesAndStatus(
        membershipOnly: Boolean,
        onSitePickup: Boolean,
        isPod: Boolean,
        exclusive: Boolean,
        lowOfStock: Boolean,
        isOnlyFull: Boolean,
        isBenefit: Boolean,
        isVisitorOnly: Boolean,
        status: Sale.Status
    ) {
        // exclusive goes to SaleBadges as its own argument rather than as a list entry, so its
        // effect depends on SaleBadges. The other names are collected in a fixed order, and
        // ShopSaleBadgesView reads only the first two entries of the resulting list.
        if (membershipOnly || onSitePickup || isPod || isBenefit || exclusive || isOnlyFull || isVisitorOnly) {
            (binding.shopSaleBadgesView as ShopSaleBadgesView).apply {
                visibility = View.VISIBLE
                val badgeList = arrayListOf<String>().apply {
                    if (membershipOnly) {
                        add("MEMBERSHIP_ONLY")
                    }
                    if (onSitePickup) {
                        add("ON_SITE_PICKUP")
                    }
                    if (isPod) {
                        add("POD")
                    }
                    if (isVisitorOnly) {
                        add("VISITOR_ONLY")
                    }
                    if (isBenefit) {
                        add("BENEFIT")
                    }
                    if (isOnlyFull) {
                        add("ONLY")
                    }
                }
                val saleBadges = SaleBadges(exclusive, badgeList = badgeList)

                // Any exception while building the badges hides the badge view instead of
                // propagating, so the card still renders without badges.
                try {
                    setBadges(saleBadges)
                } catch (e: Exception) {
                    visibility = View.GONE
                }
            }
        } else {
            binding.shopSaleBadgesView.visibility = View.GONE
        }

        // Low stock overrides the given status. For example, with lowOfStock true and status NONE,
        // the label still shows the LOW_OF_STOCK name and background.
        if (lowOfStock) {
            (binding.statusTextView as BeNXTextView).apply {
                visibility = View.VISIBLE
                Sale.Status.LOW_OF_STOCK.let { status ->
                    text = status.getName(this@ShopSaleView.context)
                    setBackgroundResource(status.backgroundResId)
                }
            }
        } else when (status) {
            // NONE hides the label. Every other status shows its own localized name and background
            // resource.
            Sale.Status.NONE -> binding.statusTextView.visibility = View.GONE
            else -> (binding.statusTextView as BeNXTextView).apply {
                visibility = View.VISIBLE
                text = status.getName(this@ShopSaleView.context)
                setBackgroundResource(status.backgroundResId)
            }
        }
    }

    /**
     * The discounted price is always shown. When taxIncluded is set, the tax note is appended in
     * parentheses.
     */
    fun setPrice(currency: CurrencyType, discountPrice: BigDecimal, price: BigDecimal, taxIncluded: Boolean) {
        var display = currency.formatPrice(discountPrice, true)
        if (taxIncluded) {
            display = StringUtils.concat(display, "(", context.getString(R.string.t_included_taxes), ")")
        }
        binding.discountPriceTextView.text = display

        // compareTo ignores scale, so 10.0 and 10.00 count as equal. For example, discountPrice
        // 8000 with price 10000 shows a struck 10000. Price 0, or a discountPrice equal to or
        // above price, hides it.
        if (price.compareTo(BigDecimal.ZERO) != 0 && discountPrice.compareTo(price) < 0) {
            binding.priceTextView.apply {
                visibility = View.VISIBLE
                text = currency.formatPrice(price, true)
            }
        } else {
            binding.priceTextView.visibility = View.GONE
        }
    }

    fun setDiscount(discount: Discount?) {
        // A null or invalid discount hides the rate label and keeps the original price on the same
        // flex line.
        if (discount == null || !discount.isValid) {
            setDiscountVisible(false)
            return
        }

        // Only PERCENT discounts show a rate label, so a discountValue of 15 is shown as 15%. Any
        // other type is treated the same as no discount.
        when (discount.discountType) {
            Discount.Type.PERCENT -> {
                setDiscountRate(discount.discountValue)
                setDiscountVisible(true)
            }
            else -> setDiscountVisible(false)
        }
    }

    /**
     * Loads the URL through Glide, center-cropped into the sale image view, and reports load
     * events to an ImageLoadListener built from this view.
     */
    fun setImageUrl(imageUrl: String?) {
        (Glide.with(context)
            .load(imageUrl)
            .centerCrop() as RequestBuilder<Drawable>)
            .listener(ImageLoadListener(this, 4))
            .into(binding.saleImageView as AppCompatImageView)
    }

    fun setName(name: String) {
        binding.nameTextView.text = name
    }
}
