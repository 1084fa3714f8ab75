/*
 * Abstract binding for a product row that exposes twelve views as final fields. A subclass walks
 * the layout, casts the views and passes them to the constructor. The constructor stores each view
 * in the field of the same name, so the fields stay fixed for the binding's life.
 */
package app.databinding;

import android.view.View;

public abstract class ProductItemBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.view.View bottomSpaceView;

    public final co.valmetro.evlera.widget.BeNXTextView discountPriceTextView;

    public final android.widget.FrameLayout dividerLayout;

    public final android.widget.LinearLayout giftLayout;

    public final co.valmetro.evlera.widget.BeNXTextView nameTextView;

    public final co.valmetro.evlera.widget.BeNXTextView optionQuantityTextView;

    public final co.valmetro.evlera.widget.BeNXTextView optionTextView;

    public final androidx.appcompat.widget.AppCompatImageView podPreviewImageView;

    public final co.valmetro.evlera.widget.BeNXTextView podProjectNameTextView;

    public final androidx.appcompat.widget.AppCompatImageView productImageView;

    public final co.valmetro.evlera.widget.BeNXTextView reasonTextView;

    public final co.valmetro.evlera.widget.BeNXTextView taxDeductibleTextView;

    /**
     * Parameters run in alphabetical order of field name, from bottomSpaceView to
     * taxDeductibleTextView, not in layout order. Callers pass them by position, so two
     * BeNXTextView or two AppCompatImageView arguments swapped in a call compile but land in each
     * other's fields.
     */
    public ProductItemBaseBinding(Object _bindingComponent, View _root
        , android.view.View bottomSpaceView
        , co.valmetro.evlera.widget.BeNXTextView discountPriceTextView
        , android.widget.FrameLayout dividerLayout
        , android.widget.LinearLayout giftLayout
        , co.valmetro.evlera.widget.BeNXTextView nameTextView
        , co.valmetro.evlera.widget.BeNXTextView optionQuantityTextView
        , co.valmetro.evlera.widget.BeNXTextView optionTextView
        , androidx.appcompat.widget.AppCompatImageView podPreviewImageView
        , co.valmetro.evlera.widget.BeNXTextView podProjectNameTextView
        , androidx.appcompat.widget.AppCompatImageView productImageView
        , co.valmetro.evlera.widget.BeNXTextView reasonTextView
        , co.valmetro.evlera.widget.BeNXTextView taxDeductibleTextView
    ) {
        // Java runs the parent constructor first, so every field below is still null until it
        // returns.
        super(0, _root, _bindingComponent);
        this.bottomSpaceView = bottomSpaceView;
        this.discountPriceTextView = discountPriceTextView;
        this.dividerLayout = dividerLayout;
        this.giftLayout = giftLayout;
        this.nameTextView = nameTextView;
        this.optionQuantityTextView = optionQuantityTextView;
        this.optionTextView = optionTextView;
        this.podPreviewImageView = podPreviewImageView;
        this.podProjectNameTextView = podProjectNameTextView;
        this.productImageView = productImageView;
        this.reasonTextView = reasonTextView;
        this.taxDeductibleTextView = taxDeductibleTextView;
    }

}
