/*
 * Declares the eight view fields of the delivery tracking screen as a data binding base. A
 * subclass gathers the views and passes them to the constructor, which stores each one in the
 * field of the same name. It passes 0 as the local field count to ViewDataBinding, so the binding
 * observes no variables and only hands out view references.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import co.valmetro.weply.screen.my.orders.tracking.view.DeliveryTrackingView;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;

/** Base of DeliveryTrackingBinding2: the delivery tracking screen's views, named as the layout's ids. */
public abstract class DeliveryTrackingBinding extends ViewDataBinding {
    public final BeNXTextView deliveryEstimateDescriptionTextView;
    public final BeNXTextView deliveryEstimateTextView;
    public final DeliveryTrackingView deliveryTrackingView;
    public final BeNXTextView invoiceNumberTextView;
    public final BeNXTextView shippingCompanyTextView;
    public final BeNXTextView shippingCostTextView;
    public final BeNXToolbarView toolbarView;
    public final BeNXTextView trackingOfDeliveryTextView;

    /**
     * Order matters here. The five BeNXTextViews share a type, so swapping any two in a subclass
     * call still compiles but binds the wrong view. bindingComponent comes first here but reaches
     * ViewDataBinding as its third argument.
     */
    public DeliveryTrackingBinding(Object bindingComponent, View root, BeNXTextView deliveryEstimateDescriptionTextView,
            BeNXTextView deliveryEstimateTextView, DeliveryTrackingView deliveryTrackingView, BeNXTextView invoiceNumberTextView,
            BeNXTextView shippingCompanyTextView, BeNXTextView shippingCostTextView, BeNXToolbarView toolbarView,
            BeNXTextView trackingOfDeliveryTextView) {
        super(0, root, bindingComponent);
        this.deliveryEstimateDescriptionTextView = deliveryEstimateDescriptionTextView;
        this.deliveryEstimateTextView = deliveryEstimateTextView;
        this.deliveryTrackingView = deliveryTrackingView;
        this.invoiceNumberTextView = invoiceNumberTextView;
        this.shippingCompanyTextView = shippingCompanyTextView;
        this.shippingCostTextView = shippingCostTextView;
        this.toolbarView = toolbarView;
        this.trackingOfDeliveryTextView = trackingOfDeliveryTextView;
    }
}
