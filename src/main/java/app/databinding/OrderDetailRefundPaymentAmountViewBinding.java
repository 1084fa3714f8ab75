/*
 * Holds the eleven views of an order's refund amount summary and gives five of them second names
 * through getters, so code written against the title/price naming reads the same views as code
 * using the field names. The constructor stores each view passed by the RefundSummaryBinding
 * subclass in its same-named final field.
 */
package app.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import co.valmetro.evlera.widget.BeNXTextView;

/** Base of RefundSummaryBinding: holds the views that the layout gives by id. */
public abstract class OrderDetailRefundPaymentAmountViewBinding extends ViewDataBinding {
    public final BeNXTextView cashAmountTextView;
    public final BeNXTextView cashPriceTextView;
    public final BeNXTextView deliveryTextView;
    public final BeNXTextView refundDeliveryTextView;
    public final BeNXTextView refundPaymentAmountTextView;
    public final BeNXTextView refundPaymentPriceTextView;
    public final BeNXTextView refundShippingPriceTextView;
    public final BeNXTextView shippingPriceTextView;
    /**
     * The only field typed as a layout rather than a BeNXTextView.
     */
    public final ConstraintLayout taxPriceLayout;
    public final BeNXTextView taxPriceTextView;
    public final BeNXTextView totalRefundPaymentPriceTextView;

    /**
     * Ten of the eleven view parameters share the BeNXTextView type, so an out-of-order argument
     * from a subclass compiles and only shows up as text landing in the wrong row.
     */
    public OrderDetailRefundPaymentAmountViewBinding(Object bindingComponent, View root, BeNXTextView cashAmountTextView, BeNXTextView cashPriceTextView, BeNXTextView deliveryTextView, BeNXTextView refundDeliveryTextView, BeNXTextView refundPaymentAmountTextView, BeNXTextView refundPaymentPriceTextView, BeNXTextView refundShippingPriceTextView, BeNXTextView shippingPriceTextView, ConstraintLayout taxPriceLayout, BeNXTextView taxPriceTextView, BeNXTextView totalRefundPaymentPriceTextView) {
        super(0, root, bindingComponent);
        this.cashAmountTextView = cashAmountTextView;
        this.cashPriceTextView = cashPriceTextView;
        this.deliveryTextView = deliveryTextView;
        this.refundDeliveryTextView = refundDeliveryTextView;
        this.refundPaymentAmountTextView = refundPaymentAmountTextView;
        this.refundPaymentPriceTextView = refundPaymentPriceTextView;
        this.refundShippingPriceTextView = refundShippingPriceTextView;
        this.shippingPriceTextView = shippingPriceTextView;
        this.taxPriceLayout = taxPriceLayout;
        this.taxPriceTextView = taxPriceTextView;
        this.totalRefundPaymentPriceTextView = totalRefundPaymentPriceTextView;
    }

    // The names the order detail's refund rows are read by.
    public BeNXTextView getCashTitleTextView() { return cashAmountTextView; }
    /**
     * Each getter returns the field itself, so writing through either name changes the same view;
     * for example getSubtotalTitleTextView and refundPaymentAmountTextView are one object.
     */
    public BeNXTextView getTotalPriceTextView() { return totalRefundPaymentPriceTextView; }
    public BeNXTextView getSubtotalTitleTextView() { return refundPaymentAmountTextView; }
    public BeNXTextView getSubtotalPriceTextView() { return refundPaymentPriceTextView; }
    public BeNXTextView getShippingTitleTextView() { return deliveryTextView; }
}
