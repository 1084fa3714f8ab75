/*
 * Keeps typed references to a product info row's title, description, price, icon and divider. They
 * are set once in the constructor, and the root view and obj go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import co.valmetro.evlera.widget.BeNXTextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProductInfoBinding extends ViewDataBinding {
    public final BeNXTextView descriptionTextView;
    public final View dividerView;
    public final AppCompatImageView iconImageView;
    public final BeNXTextView priceTextView;
    public final BeNXTextView titleTextView;

    /**
     * The three text views are passed as title, description and price, with the divider and icon
     * between them. A swap among the text views compiles and binds the wrong one.
     */
    public ProductInfoBinding(Object obj, View view, BeNXTextView beNXTextView, View view2, BeNXTextView beNXTextView2, AppCompatImageView appCompatImageView, BeNXTextView beNXTextView3) {
        super(0, view, obj);
        this.titleTextView = beNXTextView;
        this.dividerView = view2;
        this.descriptionTextView = beNXTextView2;
        this.iconImageView = appCompatImageView;
        this.priceTextView = beNXTextView3;
    }
}
