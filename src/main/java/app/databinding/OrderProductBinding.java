/*
 * Holds the eleven views of an order detail's product row, including a gift sub-row, as public
 * final fields that the OrderProductBindingImpl subclass passes to the constructor, and exposes
 * six of them under the names the membership row reads.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import co.valmetro.evlera.widget.BeNXTextView;

/** Base of OrderProductBindingImpl: holds the views that the layout gives by id. */
public abstract class OrderProductBinding extends ViewDataBinding {
    public final BeNXTextView discountPriceTextView;
    public final BeNXTextView durationTextView;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so the gift
     * views can be shown or hidden together through this one field.
     */
    public final Group giftGroup;
    public final BeNXTextView giftShippingStatusTextView;
    public final BeNXTextView giftTextView;
    public final BeNXTextView nameTextView;
    public final AppCompatImageView productImageView;
    public final ConstraintLayout productLayout;
    public final BeNXTextView reasonTextView;
    public final BeNXTextView shippingStatusTextView;
    public final BeNXTextView trackTextView;

    /**
     * Eight of the eleven view parameters are BeNXTextViews; the order the subclass passes them in
     * alone decides which text view each field holds.
     */
    public OrderProductBinding(Object bindingComponent, View root, BeNXTextView discountPriceTextView, BeNXTextView durationTextView, Group giftGroup, BeNXTextView giftShippingStatusTextView, BeNXTextView giftTextView, BeNXTextView nameTextView, AppCompatImageView productImageView, ConstraintLayout productLayout, BeNXTextView reasonTextView, BeNXTextView shippingStatusTextView, BeNXTextView trackTextView) {
        super(0, root, bindingComponent);
        this.discountPriceTextView = discountPriceTextView;
        this.durationTextView = durationTextView;
        this.giftGroup = giftGroup;
        this.giftShippingStatusTextView = giftShippingStatusTextView;
        this.giftTextView = giftTextView;
        this.nameTextView = nameTextView;
        this.productImageView = productImageView;
        this.productLayout = productLayout;
        this.reasonTextView = reasonTextView;
        this.shippingStatusTextView = shippingStatusTextView;
        this.trackTextView = trackTextView;
    }

    // The names the order detail's membership row reads its views by (view_my_order_detail_product_membership_data).
    public BeNXTextView getStatusTextView() { return shippingStatusTextView; }
    /**
     * Returns productLayout; with getImageView it is one of the only two getters here that do not
     * return a BeNXTextView.
     */
    public ConstraintLayout getProductContainer() { return productLayout; }
    public BeNXTextView getPriceTextView() { return discountPriceTextView; }
    public AppCompatImageView getImageView() { return productImageView; }
    public BeNXTextView getGiftStatusTextView() { return giftShippingStatusTextView; }
    /**
     * The option name alias returns giftTextView, so the membership row's option name and the gift
     * text are one and the same view.
     */
    public BeNXTextView getOptionNameTextView() { return giftTextView; }
}
