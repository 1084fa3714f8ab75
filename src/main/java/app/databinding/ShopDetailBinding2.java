package app.databinding;

import android.view.View;

/**
 * Every field is final and is assigned exactly once, here in the constructor.
 */
public abstract class ShopDetailBinding2 extends androidx.databinding.e_2 {

    public final co.valmetro.evlera.widget.BeNXTextView titleTextView;
    public final co.valmetro.evlera.widget.BeNXTextView priceTextView;
    public final co.valmetro.evlera.widget.BeNXTextView discountTextView;
    public final co.valmetro.evlera.widget.BeNXTextView originalPriceTextView;
    public final co.valmetro.evlera.widget.BeNXTextView shippingTextView;
    public final co.valmetro.evlera.widget.BeNXTextView optionTextView;
    public final android.widget.LinearLayout optionLayout;
    public final co.valmetro.evlera.widget.BeNXTextView quantityTextView;
    public final co.valmetro.evlera.widget.BeNXTextView totalPriceTextView;
    public final androidx.appcompat.widget.LinearLayoutCompat buyLayout;
    public final androidx.appcompat.widget.LinearLayoutCompat wishLayout;
    public final co.valmetro.evlera.widget.BeNXTextView reviewTextView;
    public final co.valmetro.evlera.widget.BeNXTextView deliveryTextView;
    public final co.valmetro.evlera.widget.BeNXTextView couponTextView;
    public final co.valmetro.evlera.widget.BeNXTextView sellerTextView;
    public final androidx.appcompat.widget.LinearLayoutCompat badgeLayout;
    public final co.valmetro.weply.screen.shop.detail.view.ShopDetailBannerView bannerView;
    public final co.valmetro.weply.screen.shop.detail.view.ShopDetailSaleBadgesView saleBadgesView;
    /**
     * This field is kept apart from the root argument handed to super. The two are separate
     * parameters and are stored separately.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final co.valmetro.evlera.widget.BeNXTextView descriptionTextView;

    /**
     * Twenty views arrive by position. Thirteen share BeNXTextView and three share
     * LinearLayoutCompat, so a reordered argument still compiles and silently fills the wrong
     * field. Callers must follow this exact parameter order.
     */
    public ShopDetailBinding2(Object localBindingComponent, View root,
        co.valmetro.evlera.widget.BeNXTextView titleTextView, co.valmetro.evlera.widget.BeNXTextView priceTextView,
        co.valmetro.evlera.widget.BeNXTextView discountTextView, co.valmetro.evlera.widget.BeNXTextView originalPriceTextView,
        co.valmetro.evlera.widget.BeNXTextView shippingTextView, co.valmetro.evlera.widget.BeNXTextView optionTextView,
        android.widget.LinearLayout optionLayout, co.valmetro.evlera.widget.BeNXTextView quantityTextView,
        co.valmetro.evlera.widget.BeNXTextView totalPriceTextView, androidx.appcompat.widget.LinearLayoutCompat buyLayout,
        androidx.appcompat.widget.LinearLayoutCompat wishLayout, co.valmetro.evlera.widget.BeNXTextView reviewTextView,
        co.valmetro.evlera.widget.BeNXTextView deliveryTextView, co.valmetro.evlera.widget.BeNXTextView couponTextView,
        co.valmetro.evlera.widget.BeNXTextView sellerTextView, androidx.appcompat.widget.LinearLayoutCompat badgeLayout,
        co.valmetro.weply.screen.shop.detail.view.ShopDetailBannerView bannerView,
        co.valmetro.weply.screen.shop.detail.view.ShopDetailSaleBadgesView saleBadgesView,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        co.valmetro.evlera.widget.BeNXTextView descriptionTextView) {
        // Each final field below must be assigned exactly once before the constructor returns, or
        // the class does not compile.
        super(0, root, localBindingComponent);
        this.titleTextView = titleTextView;
        this.priceTextView = priceTextView;
        this.discountTextView = discountTextView;
        this.originalPriceTextView = originalPriceTextView;
        this.shippingTextView = shippingTextView;
        this.optionTextView = optionTextView;
        this.optionLayout = optionLayout;
        this.quantityTextView = quantityTextView;
        this.totalPriceTextView = totalPriceTextView;
        this.buyLayout = buyLayout;
        this.wishLayout = wishLayout;
        this.reviewTextView = reviewTextView;
        this.deliveryTextView = deliveryTextView;
        this.couponTextView = couponTextView;
        this.sellerTextView = sellerTextView;
        this.badgeLayout = badgeLayout;
        this.bannerView = bannerView;
        this.saleBadgesView = saleBadgesView;
        this.rootLayout = rootLayout;
        this.descriptionTextView = descriptionTextView;
    }
}
