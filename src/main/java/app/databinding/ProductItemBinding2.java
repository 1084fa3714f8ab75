/*
 * Holds a product row's views, including its ProductView, layout and four text views. Three
 * getters expose some of them under other names. Fields are set once in the constructor, and the
 * root view and obj go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.screen.common.view.ProductView;
import co.valmetro.evlera.widget.BeNXTextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProductItemBinding2 extends ViewDataBinding {
    public final View dividerView;
    public final ConstraintLayout infoLayout;
    public final BeNXTextView trackTextView;
    public final BeNXTextView priceTextView;
    public final ProductView productView;
    public final BeNXTextView titleTextView;
    public final BeNXTextView descriptionTextView;

    /**
     * The four BeNXTextView arguments become title, price, track and description in that order.
     * The layout sits between the title and the price.
     */
    public ProductItemBinding2(Object obj, View view, View view2, ProductView productView2, BeNXTextView beNXTextView, ConstraintLayout constraintLayout, BeNXTextView beNXTextView2, BeNXTextView beNXTextView3, BeNXTextView beNXTextView4) {
        super(0, view, obj);
        this.dividerView = view2;
        this.productView = productView2;
        this.titleTextView = beNXTextView;
        this.infoLayout = constraintLayout;
        this.priceTextView = beNXTextView2;
        this.trackTextView = beNXTextView3;
        this.descriptionTextView = beNXTextView4;
    }

    // The names the order detail's product row reads its views by (view_my_order_detail_product_data).
    public ConstraintLayout getRejectLayout() { return infoLayout; }
    /**
     * Returns the titleTextView object, so text set through either name replaces the other.
     */
    public BeNXTextView getRejectDescriptionTextView() { return titleTextView; }
    /**
     * Returns the descriptionTextView object, the last constructor argument, not a separate view.
     */
    public BeNXTextView getCallToActionTextView() { return descriptionTextView; }
}
