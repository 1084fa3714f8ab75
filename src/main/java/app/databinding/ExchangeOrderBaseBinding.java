/*
 * Abstract binding that holds a state view, a toolbar and a ViewPager2 in final fields, each
 * stored once by the constructor from the matching argument a subclass supplies.
 */
package app.databinding;

import android.view.View;

public abstract class ExchangeOrderBaseBinding extends androidx.databinding.ViewDataBinding {

    public final co.valmetro.weply.screen.my.orders.exchange_order.view.ExchangeOrderStateView orderStateView;

    public final co.valmetro.evlera.widget.BeNXToolbarView toolbarView;

    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Arguments are stored by name, so a call must pass the state view, then the toolbar, then the
     * pager.
     */
    public ExchangeOrderBaseBinding(Object _bindingComponent, View _root
        , co.valmetro.weply.screen.my.orders.exchange_order.view.ExchangeOrderStateView orderStateView
        , co.valmetro.evlera.widget.BeNXToolbarView toolbarView
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(0, _root, _bindingComponent);
        this.orderStateView = orderStateView;
        this.toolbarView = toolbarView;
        this.viewPager = viewPager;
    }

}
