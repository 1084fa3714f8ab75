/*
 * Holds the nine views of a return delivery tracking screen as public final fields under names of
 * their own, set once by the constructor from what the ReturnDeliveryTrackingBinding2 subclass
 * passes. Only trackingOfDeliveryTextView keeps a name from the id list above; the other eight
 * differ, so searching the code for a layout id will not find its field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import co.valmetro.weply.screen.my.return_exchange.tracking.return_.view.ReturnDeliveryTrackingView;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;

/**
 * Base of ReturnDeliveryTrackingBinding2: the return tracking screen's views under the names its
 * view and result handler read (the layout's ids: deliveryEstimateDescriptionTextView,
 * deliveryEstimateTextView, deliveryTrackingView, informationLayout, invoiceNumberTextView,
 * shippingCompanyTextView, shippingCostTextView, toolbarView, trackingOfDeliveryTextView).
 */
public abstract class ReturnDeliveryTrackingBinding extends ViewDataBinding {
    public final BeNXTextView dateValueView;
    public final BeNXTextView dateLabelView;
    /**
     * The one field of the screen's own ReturnDeliveryTrackingView type, the only view here that
     * is neither text, layout nor toolbar.
     */
    public final ReturnDeliveryTrackingView deliveryStatusView;
    public final LinearLayout informationContainer;
    public final BeNXTextView trackingNumberView;
    public final BeNXTextView courierNameView;
    public final BeNXTextView shippingCostView;
    public final BeNXToolbarView toolbar;
    public final BeNXTextView trackingOfDeliveryTextView;

    /**
     * Six parameters are BeNXTextViews, so which text ends up in which field rests only on the
     * argument order the subclass uses.
     */
    public ReturnDeliveryTrackingBinding(Object bindingComponent, View root, BeNXTextView dateValueView, BeNXTextView dateLabelView,
            ReturnDeliveryTrackingView deliveryStatusView, LinearLayout informationContainer, BeNXTextView trackingNumberView,
            BeNXTextView courierNameView, BeNXTextView shippingCostView, BeNXToolbarView toolbar, BeNXTextView trackingOfDeliveryTextView) {
        super(0, root, bindingComponent);
        this.dateValueView = dateValueView;
        this.dateLabelView = dateLabelView;
        this.deliveryStatusView = deliveryStatusView;
        this.informationContainer = informationContainer;
        this.trackingNumberView = trackingNumberView;
        this.courierNameView = courierNameView;
        this.shippingCostView = shippingCostView;
        this.toolbar = toolbar;
        this.trackingOfDeliveryTextView = trackingOfDeliveryTextView;
    }
}
