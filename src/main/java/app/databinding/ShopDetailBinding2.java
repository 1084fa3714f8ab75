/*
 * Abstract binding for a shop product detail screen. It holds twenty views as final fields: name,
 * artist, prices and discount, cash, delivery, tax texts, banner and sale-badge views, and the
 * on-site, pre-order, sale-start, limited-quantity and special-order containers. A subclass passes
 * every view in, and this class stores each one unchecked under the field of the same name. No
 * lookup or rebinding happens here.
 */
package app.databinding;

import android.view.View;

public abstract class ShopDetailBinding2 extends androidx.databinding.ViewDataBinding {

    public final co.valmetro.evlera.widget.BeNXTextView artistNameTextView;
    public final co.valmetro.evlera.widget.BeNXTextView cashTextView;
    public final co.valmetro.evlera.widget.BeNXTextView deliveryDateTextView;
    public final co.valmetro.evlera.widget.BeNXTextView deliveryInfoTextView;
    public final co.valmetro.evlera.widget.BeNXTextView discountPriceTextView;
    public final co.valmetro.evlera.widget.BeNXTextView discountTextView;
    /**
     * Declared as a plain LinearLayout, unlike the three LinearLayoutCompat containers. A subclass
     * that casts a found view to produce it fails at run time if the inflated view is another
     * class.
     */
    public final android.widget.LinearLayout limitedQuantityLayout;
    public final co.valmetro.evlera.widget.BeNXTextView nameTextView;
    public final co.valmetro.evlera.widget.BeNXTextView onSiteDeliveryTextView;
    public final androidx.appcompat.widget.LinearLayoutCompat onSiteLayout;
    public final androidx.appcompat.widget.LinearLayoutCompat preOrderLayout;
    public final co.valmetro.evlera.widget.BeNXTextView preOrderStartTextView;
    public final co.valmetro.evlera.widget.BeNXTextView priceTextView;
    public final co.valmetro.evlera.widget.BeNXTextView saleDescriptionTextView;
    public final co.valmetro.evlera.widget.BeNXTextView saleStartDateTextView;
    public final androidx.appcompat.widget.LinearLayoutCompat saleStartLayout;
    /**
     * The banner and sale-badge views are custom screen views, not text views, so they cannot be
     * swapped with the text-view parameters around them.
     */
    public final co.valmetro.weply.screen.shop.detail.view.ShopDetailBannerView shopDetailBannerView;
    public final co.valmetro.weply.screen.shop.detail.view.ShopDetailSaleBadgesView shopDetailSaleBadgesView;
    public final androidx.constraintlayout.widget.ConstraintLayout specialOrderSaleLayout;
    public final co.valmetro.evlera.widget.BeNXTextView taxDeductibleTextView;

    public ShopDetailBinding2(Object localBindingComponent, View root,
        co.valmetro.evlera.widget.BeNXTextView artistNameTextView, co.valmetro.evlera.widget.BeNXTextView cashTextView,
        co.valmetro.evlera.widget.BeNXTextView deliveryDateTextView, co.valmetro.evlera.widget.BeNXTextView deliveryInfoTextView,
        co.valmetro.evlera.widget.BeNXTextView discountPriceTextView, co.valmetro.evlera.widget.BeNXTextView discountTextView,
        android.widget.LinearLayout limitedQuantityLayout, co.valmetro.evlera.widget.BeNXTextView nameTextView,
        co.valmetro.evlera.widget.BeNXTextView onSiteDeliveryTextView, androidx.appcompat.widget.LinearLayoutCompat onSiteLayout,
        androidx.appcompat.widget.LinearLayoutCompat preOrderLayout, co.valmetro.evlera.widget.BeNXTextView preOrderStartTextView,
        co.valmetro.evlera.widget.BeNXTextView priceTextView, co.valmetro.evlera.widget.BeNXTextView saleDescriptionTextView,
        co.valmetro.evlera.widget.BeNXTextView saleStartDateTextView, androidx.appcompat.widget.LinearLayoutCompat saleStartLayout,
        co.valmetro.weply.screen.shop.detail.view.ShopDetailBannerView shopDetailBannerView,
        co.valmetro.weply.screen.shop.detail.view.ShopDetailSaleBadgesView shopDetailSaleBadgesView,
        androidx.constraintlayout.widget.ConstraintLayout specialOrderSaleLayout,
        co.valmetro.evlera.widget.BeNXTextView taxDeductibleTextView) {
        // Parameters are in alphabetical order and match the fields one to one. Most share the
        // same text-view type, so swapping two arguments compiles but wires the wrong views.
        super(0, root, localBindingComponent);
        this.artistNameTextView = artistNameTextView;
        this.cashTextView = cashTextView;
        this.deliveryDateTextView = deliveryDateTextView;
        this.deliveryInfoTextView = deliveryInfoTextView;
        this.discountPriceTextView = discountPriceTextView;
        this.discountTextView = discountTextView;
        this.limitedQuantityLayout = limitedQuantityLayout;
        this.nameTextView = nameTextView;
        this.onSiteDeliveryTextView = onSiteDeliveryTextView;
        this.onSiteLayout = onSiteLayout;
        this.preOrderLayout = preOrderLayout;
        this.preOrderStartTextView = preOrderStartTextView;
        this.priceTextView = priceTextView;
        this.saleDescriptionTextView = saleDescriptionTextView;
        this.saleStartDateTextView = saleStartDateTextView;
        this.saleStartLayout = saleStartLayout;
        this.shopDetailBannerView = shopDetailBannerView;
        this.shopDetailSaleBadgesView = shopDetailSaleBadgesView;
        this.specialOrderSaleLayout = specialOrderSaleLayout;
        this.taxDeductibleTextView = taxDeductibleTextView;
    }
}
