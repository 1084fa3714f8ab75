/*
 * Abstract base that holds a StickyHeaderRecyclerView and the SwipeRefreshLayout around it as
 * public final fields, taken from the views a subclass passes to its constructor.
 */
package app.databinding;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.valmetro.evlera.widget.StickyHeaderRecyclerView;

public abstract class StickyHeaderRefreshBinding extends androidx.databinding.ViewDataBinding {
    public final StickyHeaderRecyclerView stickyHeaderRecyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public StickyHeaderRefreshBinding(Object bindingComponent, View root, StickyHeaderRecyclerView stickyHeaderRecyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        // The first argument goes to ViewDataBinding as given; only the two views are kept here.
        super(0, root, bindingComponent);
        this.stickyHeaderRecyclerView = stickyHeaderRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
