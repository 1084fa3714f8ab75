/*
 * Abstract binding for an order summary row. It holds six views: order date, order number, product
 * name, price, an arrow image and option text. A subclass hands them in and they are kept as final
 * fields, with no lookup or rebinding done here.
 */
package app.databinding;

import android.view.View;

public abstract class OrderSummaryBinding extends androidx.databinding.ViewDataBinding {

    public final co.valmetro.evlera.widget.BeNXTextView orderDateTextView;
    public final co.valmetro.evlera.widget.BeNXTextView orderNumberTextView;
    public final co.valmetro.evlera.widget.BeNXTextView productNameTextView;
    public final co.valmetro.evlera.widget.BeNXTextView priceTextView;
    public final androidx.appcompat.widget.AppCompatImageView arrowImageView;
    public final co.valmetro.evlera.widget.BeNXTextView optionTextView;

    public OrderSummaryBinding(Object localBindingComponent, View root,
        co.valmetro.evlera.widget.BeNXTextView orderDateTextView,
        co.valmetro.evlera.widget.BeNXTextView orderNumberTextView,
        co.valmetro.evlera.widget.BeNXTextView productNameTextView,
        co.valmetro.evlera.widget.BeNXTextView priceTextView,
        androidx.appcompat.widget.AppCompatImageView arrowImageView,
        co.valmetro.evlera.widget.BeNXTextView optionTextView) {
        // The fields are set only after super returns. Parameters match field order, so the arrow
        // image comes fifth, between price and option, and swapping two text-view arguments would
        // still compile.
        super(0, root, localBindingComponent);
        this.orderDateTextView = orderDateTextView;
        this.orderNumberTextView = orderNumberTextView;
        this.productNameTextView = productNameTextView;
        this.priceTextView = priceTextView;
        this.arrowImageView = arrowImageView;
        this.optionTextView = optionTextView;
    }
}
