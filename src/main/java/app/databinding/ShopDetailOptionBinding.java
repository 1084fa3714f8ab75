/*
 * Keeps eleven views of a product option picker as public final fields: the option and count
 * lists, the price view, a footer with add-to-cart and buy-now buttons, the order-limit label, the
 * add-option label and the layouts and background around them. Each is set once in the constructor
 * from arguments a subclass passes and is never reassigned. Beyond what ViewDataBinding provides,
 * the class adds no behaviour.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.SolidButton;
import co.valmetro.evlera.widget.StrokeButton;
import co.valmetro.weply.screen.shop.detail.option.view.OptionPriceView;

import com.google.android.material.card.MaterialCardView;

/**
 * The views of the option picker (fragment_shop_detail_option_data), in the order
 * ProductOptionBinding passes them.
 */
public abstract class ShopDetailOptionBinding extends androidx.databinding.ViewDataBinding {

    public final BeNXTextView addOptionTextView;
    /**
     * Add-to-cart is a StrokeButton and buy-now is a SolidButton, so these two cannot be swapped
     * at the call without a compile error.
     */
    public final StrokeButton addToCartButton;
    public final View backgroundView;
    public final SolidButton buyNowButton;
    /**
     * The count list and the option list share the type RecyclerView, so swapping them at the call
     * compiles and sends each list's adapter to the other one.
     */
    public final RecyclerView countRecyclerView;
    /**
     * footerLayout and optionLayout are adjacent ConstraintLayout parameters, so a swap between
     * them also compiles.
     */
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout optionLayout;
    public final OptionPriceView optionPriceView;
    public final RecyclerView optionRecyclerView;
    public final BeNXTextView orderLimitBackgroundTextView;
    public final MaterialCardView selectOptionLayout;

    /**
     * The arguments follow the alphabetical order of the fields, and each is stored as given
     * without a null check.
     */
    public ShopDetailOptionBinding(Object obj, View view, BeNXTextView addOptionTextView, StrokeButton addToCartButton, View backgroundView, SolidButton buyNowButton, RecyclerView countRecyclerView, ConstraintLayout footerLayout, ConstraintLayout optionLayout, OptionPriceView optionPriceView, RecyclerView optionRecyclerView, BeNXTextView orderLimitBackgroundTextView, MaterialCardView selectOptionLayout) {
        super(0, view, obj);
        this.addOptionTextView = addOptionTextView;
        this.addToCartButton = addToCartButton;
        this.backgroundView = backgroundView;
        this.buyNowButton = buyNowButton;
        this.countRecyclerView = countRecyclerView;
        this.footerLayout = footerLayout;
        this.optionLayout = optionLayout;
        this.optionPriceView = optionPriceView;
        this.optionRecyclerView = optionRecyclerView;
        this.orderLimitBackgroundTextView = orderLimitBackgroundTextView;
        this.selectOptionLayout = selectOptionLayout;
    }
}
