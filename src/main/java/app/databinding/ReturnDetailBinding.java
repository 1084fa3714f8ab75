/*
 * A base binding for the return detail screen. It stores the five views its subclass passes in, a
 * cancel button, an information layout, an items view, a reject view and a toolbar, as final
 * public fields that hold no other state.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import co.valmetro.weply.screen.my.return_exchange.detail.return_.view.ReturnDetailItemsView;
import co.valmetro.weply.screen.my.return_exchange.detail.return_.view.ReturnRejectView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public abstract class ReturnDetailBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayout informationLayout;
    public final ReturnDetailItemsView returnDetailItemsView;
    public final ReturnRejectView returnRejectView;
    /**
     * This field holds a SolidButton, the first constructor argument, even though its name ends in
     * TextView.
     */
    public final SolidButton cancelTextView;
    public final BeNXToolbarView toolbarView;

    public ReturnDetailBinding(Object obj, View view, SolidButton solidButton, LinearLayout linearLayout, ReturnDetailItemsView returnDetailItemsView, ReturnRejectView returnRejectView, BeNXToolbarView beNXToolbarView) {
        super(0, view, obj);
        this.cancelTextView = solidButton;
        this.informationLayout = linearLayout;
        this.returnDetailItemsView = returnDetailItemsView;
        this.returnRejectView = returnRejectView;
        this.toolbarView = beNXToolbarView;
    }
}
