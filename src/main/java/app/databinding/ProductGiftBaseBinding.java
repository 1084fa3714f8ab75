/*
 * Abstract binding for a gift row that holds a divider, a gift view and title and price texts in
 * final fields, set once by the constructor. getTrackTextView() hands out the price text view
 * under another name rather than a view of its own.
 */
package app.databinding;

import android.view.View;

public abstract class ProductGiftBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.view.View dividerView;

    public final co.valmetro.weply.screen.common.view.ProductGiftView productGiftView;

    public final co.valmetro.evlera.widget.BeNXTextView titleTextView;

    /**
     * Also returned by getTrackTextView(), so text set through either name lands on this one view.
     */
    public final co.valmetro.evlera.widget.BeNXTextView priceTextView;

    public ProductGiftBaseBinding(Object _bindingComponent, View _root
        , android.view.View dividerView
        , co.valmetro.weply.screen.common.view.ProductGiftView productGiftView
        , co.valmetro.evlera.widget.BeNXTextView titleTextView
        , co.valmetro.evlera.widget.BeNXTextView priceTextView
    ) {
        super(0, _root, _bindingComponent);
        this.dividerView = dividerView;
        this.productGiftView = productGiftView;
        this.titleTextView = titleTextView;
        this.priceTextView = priceTextView;
    }


    // The name the order detail's gift row reads its tracking link by (view_my_order_detail_product_gift_data).
    public co.valmetro.evlera.widget.BeNXTextView getTrackTextView() { return priceTextView; }
}
