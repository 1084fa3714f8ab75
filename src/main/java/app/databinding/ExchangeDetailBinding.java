/*
 * Keeps final typed references to the exchange detail screen's views. They are set once in the
 * constructor, and the root view and obj go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.screen.my.return_exchange.detail.exchange.view.ExchangeDetailItemsView;
import co.valmetro.weply.screen.my.return_exchange.detail.exchange.view.ExchangeRejectView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public abstract class ExchangeDetailBinding extends ViewDataBinding {
    public final SolidButton cancelTextView;
    public final LinearLayout informationLayout;
    public final ExchangeDetailItemsView itemsView;
    public final ExchangeRejectView exchangeRejectView;
    public final BeNXToolbarView toolbarView;

    /**
     * The reject view is the second argument even though its field is declared fourth. A subclass
     * must pass views in this parameter order; every field is final and set only here.
     */
    public ExchangeDetailBinding(Object obj, View view, SolidButton solidButton, ExchangeRejectView exchangeRejectView, LinearLayout linearLayout, ExchangeDetailItemsView exchangeDetailItemsView, BeNXToolbarView beNXToolbarView) {
        super(0, view, obj);
        this.cancelTextView = solidButton;
        this.exchangeRejectView = exchangeRejectView;
        this.informationLayout = linearLayout;
        this.itemsView = exchangeDetailItemsView;
        this.toolbarView = beNXToolbarView;
    }
}
