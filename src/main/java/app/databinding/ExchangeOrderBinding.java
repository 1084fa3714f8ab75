/*
 * Holds typed references to the exchange order screen's views, from the item and reason views to
 * the confirm button. The constructor stores each once, and the root view and obj go to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.screen.common.view.DotDescriptionView;
import co.valmetro.weply.screen.my.orders.exchange_order.state3.view.ExchangeAddressView;
import co.valmetro.weply.screen.my.orders.exchange_order.state3.view.ExchangeReasonView;
import co.valmetro.weply.screen.my.orders.exchange_order.view.ExchangeItemsView;
import co.valmetro.evlera.widget.SolidButton;

public abstract class ExchangeOrderBinding extends ViewDataBinding {
    public final DotDescriptionView cautionDescriptionView;
    public final SolidButton confirmButton;
    public final ExchangeAddressView exchangeAddressView;
    public final ExchangeItemsView exchangeItemsView;
    public final ExchangeReasonView exchangeReasonView;
    public final LinearLayout precautionLayout;

    /**
     * A subclass must pass its located views in exactly this order. A view of the wrong type fails
     * at the caller's cast before this constructor runs, but two views of the same type would be
     * swapped silently.
     */
    public ExchangeOrderBinding(Object obj, View view, DotDescriptionView dotDescriptionView, SolidButton solidButton, ExchangeAddressView exchangeAddressView2, ExchangeItemsView exchangeItemsView2, ExchangeReasonView exchangeReasonView2, LinearLayout linearLayout) {
        super(0, view, obj);
        this.cautionDescriptionView = dotDescriptionView;
        this.confirmButton = solidButton;
        this.exchangeAddressView = exchangeAddressView2;
        this.exchangeItemsView = exchangeItemsView2;
        this.exchangeReasonView = exchangeReasonView2;
        this.precautionLayout = linearLayout;
    }
}
