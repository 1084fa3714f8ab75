/*
 * Holds a cart row's views as public final fields, three of them under two names: button,
 * imageView and quantityTextView hold the very objects in checkImageView, productImageView and
 * optionQuantityTextView. Either name therefore reaches one view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import co.valmetro.evlera.widget.BeNXTextView;

/** Base of CartItemBinding: holds the views that the layout gives by id. */
public abstract class CartItemBindingBase extends ViewDataBinding {
    public final View dividerView;
    public final LinearLayout giftLayout;
    public final AppCompatImageView checkImageView;
    public final AppCompatImageView productImageView;
    public final BeNXTextView nameTextView;
    public final BeNXTextView optionQuantityTextView;
    public final BeNXTextView optionTextView;
    public final BeNXTextView priceTextView;
    public final BeNXTextView taxDeductibleTextView;
    /** The same views under the names the return request's screens read them by. */
    public final AppCompatImageView button, imageView;
    public final BeNXTextView quantityTextView;

    /**
     * bindingComponent is the last parameter here, not the first as in the other binding bases of
     * this package, so a subclass modelled on one of those would pass it in the wrong slot.
     */
    public CartItemBindingBase(View root, View dividerView, LinearLayout giftLayout, AppCompatImageView checkImageView, AppCompatImageView productImageView, BeNXTextView nameTextView, BeNXTextView optionQuantityTextView, BeNXTextView optionTextView, BeNXTextView priceTextView, BeNXTextView taxDeductibleTextView, Object bindingComponent) {
        super(0, root, bindingComponent);
        this.dividerView = dividerView;
        this.giftLayout = giftLayout;
        this.checkImageView = checkImageView;
        this.productImageView = productImageView;
        this.nameTextView = nameTextView;
        this.optionQuantityTextView = optionQuantityTextView;
        this.optionTextView = optionTextView;
        this.priceTextView = priceTextView;
        this.taxDeductibleTextView = taxDeductibleTextView;
        // The aliases are copied from the same parameters and never reassigned, so a visibility or
        // image change made through button also shows on checkImageView.
        this.button = checkImageView;
        this.imageView = productImageView;
        this.quantityTextView = optionQuantityTextView;
    }
}
