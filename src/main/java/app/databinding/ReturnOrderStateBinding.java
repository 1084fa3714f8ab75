/*
 * Holds the three views of a return order state screen, a state view, a toolbar and a ViewPager2,
 * each set once by the constructor and exposed as a public final field.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import co.valmetro.weply.screen.my.orders.return_order.view.ReturnOrderStateView;
import co.valmetro.evlera.widget.BeNXToolbarView;

public abstract class ReturnOrderStateBinding extends androidx.databinding.ViewDataBinding {

    public final ReturnOrderStateView returnOrderStateView;
    public final BeNXToolbarView toolbarView;
    public final ViewPager2 viewPager;

    public ReturnOrderStateBinding(Object obj, View view, ReturnOrderStateView returnOrderStateView, BeNXToolbarView beNXToolbarView, ViewPager2 viewPager2) {
        // Passes 0 up, as there are no nested bindings.
        super(0, view, obj);
        this.returnOrderStateView = returnOrderStateView;
        this.toolbarView = beNXToolbarView;
        this.viewPager = viewPager2;
    }
}
