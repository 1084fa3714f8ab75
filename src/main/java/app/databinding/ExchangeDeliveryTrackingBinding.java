/*
 * Holds fixed references to the views of the exchange delivery tracking screen: a tracking view, a
 * layout, four text views and a toolbar. The constructor sets each one once and never reassigns
 * it. Subclasses pass the views in by position, and the tracking getter exposes the fourth text
 * view under a second name.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import co.valmetro.weply.screen.my.return_exchange.tracking.exchange.view.ExchangeDeliveryTrackingView;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;

public abstract class ExchangeDeliveryTrackingBinding extends androidx.databinding.ViewDataBinding {

    public final ExchangeDeliveryTrackingView deliveryTrackingView;
    public final LinearLayout layout;
    public final BeNXTextView firstTextView;
    public final BeNXTextView secondTextView;
    public final BeNXTextView thirdTextView;
    public final BeNXToolbarView toolbarView;
    public final BeNXTextView fourthTextView;

    /**
     * Arguments are matched by position, and the toolbar comes sixth, between the third and fourth
     * text views. Four arguments share the BeNXTextView type, so a swap among them still compiles.
     */
    public ExchangeDeliveryTrackingBinding(Object obj, View view, ExchangeDeliveryTrackingView exchangeDeliveryTrackingView, LinearLayout linearLayout, BeNXTextView beNXTextView, BeNXTextView beNXTextView2, BeNXTextView beNXTextView3, BeNXToolbarView beNXToolbarView, BeNXTextView beNXTextView4) {
        super(0, view, obj);
        this.deliveryTrackingView = exchangeDeliveryTrackingView;
        this.layout = linearLayout;
        this.firstTextView = beNXTextView;
        this.secondTextView = beNXTextView2;
        this.thirdTextView = beNXTextView3;
        this.toolbarView = beNXToolbarView;
        this.fourthTextView = beNXTextView4;
    }

    /** The tracking link (slot 5, trackingOfDeliveryTextView in the layout) under the name the screen reads. */
    public BeNXTextView getTrackingOfDeliveryTextView() { return fourthTextView; }
}
