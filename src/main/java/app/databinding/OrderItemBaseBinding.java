/*
 * Holds the eight views of an order list item row as public final fields, filled once by the
 * constructor from what the OrderItemBinding subclass passes, and exposes four of them under the
 * names the order list uses.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import co.valmetro.evlera.widget.BeNXTextView;

/** Base of OrderItemBinding: holds the views that the layout gives by id. */
public abstract class OrderItemBaseBinding extends ViewDataBinding {
    public final BeNXTextView discountPriceTextView;
    public final View dividerView;
    public final BeNXTextView nameTextView;
    public final BeNXTextView optionQuantityTextView;
    public final BeNXTextView optionTextView;
    public final AppCompatImageView productImageView;
    public final BeNXTextView reasonTextView;
    public final BeNXTextView shippingStatusTextView;

    /**
     * Apart from dividerView and productImageView, every view parameter is a BeNXTextView, so the
     * subclass's argument order is the only thing that keeps each text in its right view.
     */
    public OrderItemBaseBinding(Object bindingComponent, View root, BeNXTextView discountPriceTextView, View dividerView, BeNXTextView nameTextView, BeNXTextView optionQuantityTextView, BeNXTextView optionTextView, AppCompatImageView productImageView, BeNXTextView reasonTextView, BeNXTextView shippingStatusTextView) {
        super(0, root, bindingComponent);
        this.discountPriceTextView = discountPriceTextView;
        this.dividerView = dividerView;
        this.nameTextView = nameTextView;
        this.optionQuantityTextView = optionQuantityTextView;
        this.optionTextView = optionTextView;
        this.productImageView = productImageView;
        this.reasonTextView = reasonTextView;
        this.shippingStatusTextView = shippingStatusTextView;
    }

    // The names the order list reads an item row's views by.
    public BeNXTextView getStatusTextView() { return shippingStatusTextView; }
    /**
     * Like getStatusTextView above, each getter returns the field itself, so the alias and the
     * field always refer to the same view.
     */
    public BeNXTextView getSaleNameTextView() { return nameTextView; }
    public BeNXTextView getPriceTextView() { return discountPriceTextView; }
    public BeNXTextView getQuantityTextView() { return optionQuantityTextView; }
}
