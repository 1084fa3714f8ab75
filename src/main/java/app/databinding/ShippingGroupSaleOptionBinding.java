/*
 * Holds the root and nine child views of one option line in a cart sale: name, price, discount,
 * sold-out label, delete image, minus and plus images and the quantity field. Each is set once by
 * the constructor and never reassigned. getRoot returns the root for the ViewBinding interface. No
 * view is looked up or checked here.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXTextView;

/**
 * The views of view_cart_shipping_group_sale_option, which ShippingGroupSaleOptionView looks up by id.
 */
public final class ShippingGroupSaleOptionBinding implements ViewBinding {
    public final View rootView;
    public final AppCompatImageView deleteImageView;
    public final BeNXTextView discountPriceTextView;
    public final BeNXTextView discountTextView;
    public final AppCompatImageView minusImageView;
    public final BeNXTextView optionNameTextView;
    public final AppCompatImageView plusImageView;
    public final BeNXTextView priceTextView;
    /**
     * This is the only field of an editable type, and this class neither reads nor validates its
     * text.
     */
    public final BeNXEditText quantityEditText;
    public final BeNXTextView soldOutTextView;

    /**
     * minusImageView and plusImageView share a type, as do the five BeNXTextView arguments, so a
     * swap between any two of the same type still compiles.
     */
    public ShippingGroupSaleOptionBinding(View rootView, AppCompatImageView deleteImageView, BeNXTextView discountPriceTextView, BeNXTextView discountTextView, AppCompatImageView minusImageView, BeNXTextView optionNameTextView, AppCompatImageView plusImageView, BeNXTextView priceTextView, BeNXEditText quantityEditText, BeNXTextView soldOutTextView) {
        this.rootView = rootView;
        this.deleteImageView = deleteImageView;
        this.discountPriceTextView = discountPriceTextView;
        this.discountTextView = discountTextView;
        this.minusImageView = minusImageView;
        this.optionNameTextView = optionNameTextView;
        this.plusImageView = plusImageView;
        this.priceTextView = priceTextView;
        this.quantityEditText = quantityEditText;
        this.soldOutTextView = soldOutTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
