/*
 * Holds the views of a return order detail screen: a description, a confirm button, a container,
 * and the address, items, payment and reason views. Five of these views are each stored under two
 * names. Both fields of a pair refer to the same object, so callers can read either one.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import co.valmetro.weply.screen.common.view.DotDescriptionView;
import co.valmetro.weply.screen.my.orders.return_order.state3.view.ReturnAddressView;
import co.valmetro.weply.screen.my.orders.return_order.state3.view.ReturnPaymentView;
import co.valmetro.weply.screen.my.orders.return_order.state3.view.ReturnReasonView;
import co.valmetro.weply.screen.my.orders.return_order.view.ReturnItemsView;
import co.valmetro.evlera.widget.SolidButton;

public abstract class ReturnOrderDetailBindingBase extends androidx.databinding.ViewDataBinding {

    public final DotDescriptionView descriptionView;
    public final SolidButton confirmButton;
    public final LinearLayout containerLayout;
    public final ReturnAddressView addressView;
    public final ReturnItemsView itemsView;
    public final ReturnPaymentView paymentView;
    public final ReturnReasonView reasonView;
    /** The same views under the names the return request's screens read them by. */
    public final ReturnItemsView returnItemsView;
    public final ReturnPaymentView returnPaymentView;
    public final LinearLayout precautionLayout;
    public final DotDescriptionView cautionDescriptionView;
    public final SolidButton submitButton;

    public ReturnOrderDetailBindingBase(Object object, View view, DotDescriptionView descriptionView, SolidButton confirmButton, LinearLayout containerLayout, ReturnAddressView addressView, ReturnItemsView itemsView, ReturnPaymentView paymentView, ReturnReasonView reasonView) {
        // The root view and component object go to ViewDataBinding before any field is set.
        super(0, view, object);
        this.descriptionView = descriptionView;
        this.confirmButton = confirmButton;
        this.containerLayout = containerLayout;
        this.addressView = addressView;
        this.itemsView = itemsView;
        this.paymentView = paymentView;
        this.reasonView = reasonView;
        // These five assignments copy references already stored above. So precautionLayout is
        // containerLayout, cautionDescriptionView is descriptionView and submitButton is
        // confirmButton, and a null argument leaves both names null.
        this.returnItemsView = itemsView;
        this.returnPaymentView = paymentView;
        this.precautionLayout = containerLayout;
        this.cautionDescriptionView = descriptionView;
        this.submitButton = confirmButton;
    }
}
