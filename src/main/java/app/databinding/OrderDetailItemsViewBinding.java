/*
 * Holds the eight views of an order detail's item block, seven text views and the products
 * LinearLayout, as public final fields set once by the constructor from what the
 * DeliveryDateBinding subclass passes.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import co.valmetro.evlera.widget.BeNXTextView;

/** Base of DeliveryDateBinding: holds the views that the layout gives by id. */
public abstract class OrderDetailItemsViewBinding extends ViewDataBinding {
    public final BeNXTextView deliveryDateTextView;
    public final BeNXTextView deliveryInfoTextView;
    public final BeNXTextView orderDateTextView;
    public final BeNXTextView orderNumberTextView;
    public final BeNXTextView preOrderStartTextView;
    public final BeNXTextView preOrderTextView;
    public final LinearLayout productsLayout;
    public final BeNXTextView titleTextView;

    /**
     * Views arrive in the field order, which is alphabetical by name. Most neighbouring parameters
     * are BeNXTextViews, so a subclass that swaps two of them still compiles and only shows text
     * in the wrong place.
     */
    public OrderDetailItemsViewBinding(Object bindingComponent, View root, BeNXTextView deliveryDateTextView, BeNXTextView deliveryInfoTextView, BeNXTextView orderDateTextView, BeNXTextView orderNumberTextView, BeNXTextView preOrderStartTextView, BeNXTextView preOrderTextView, LinearLayout productsLayout, BeNXTextView titleTextView) {
        super(0, root, bindingComponent);
        this.deliveryDateTextView = deliveryDateTextView;
        this.deliveryInfoTextView = deliveryInfoTextView;
        this.orderDateTextView = orderDateTextView;
        this.orderNumberTextView = orderNumberTextView;
        this.preOrderStartTextView = preOrderStartTextView;
        this.preOrderTextView = preOrderTextView;
        this.productsLayout = productsLayout;
        this.titleTextView = titleTextView;
    }
}
