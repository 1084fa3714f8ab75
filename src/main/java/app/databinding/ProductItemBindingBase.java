/*
 * Holds the nine views of a product item row, among them a check mark, a sold-out label and a gift
 * layout, as public final fields the ProductItemBinding subclass passes to the constructor once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import co.valmetro.evlera.widget.BeNXTextView;

/** Base of ProductItemBinding: holds the views that the layout gives by id. */
public abstract class ProductItemBindingBase extends ViewDataBinding {
    public final View dividerView;
    public final LinearLayout giftLayout;
    public final AppCompatImageView checkImageView;
    public final AppCompatImageView productImageView;
    public final BeNXTextView nameTextView;
    public final BeNXTextView optionQuantityTextView;
    public final BeNXTextView optionTextView;
    public final BeNXTextView priceTextView;
    public final BeNXTextView soldOutTextView;

    /**
     * Here the binding component is the last parameter, after root and the views, though it is
     * still handed to ViewDataBinding together with root. Because it is an Object, passing it
     * first by habit would not compile, since root and the views are typed.
     */
    public ProductItemBindingBase(View root, View dividerView, LinearLayout giftLayout, AppCompatImageView checkImageView, AppCompatImageView productImageView, BeNXTextView nameTextView, BeNXTextView optionQuantityTextView, BeNXTextView optionTextView, BeNXTextView priceTextView, BeNXTextView soldOutTextView, Object bindingComponent) {
        super(0, root, bindingComponent);
        this.dividerView = dividerView;
        this.giftLayout = giftLayout;
        this.checkImageView = checkImageView;
        this.productImageView = productImageView;
        this.nameTextView = nameTextView;
        this.optionQuantityTextView = optionQuantityTextView;
        this.optionTextView = optionTextView;
        this.priceTextView = priceTextView;
        this.soldOutTextView = soldOutTextView;
    }
}
