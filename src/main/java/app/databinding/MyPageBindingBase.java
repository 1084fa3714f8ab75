/*
 * Base binding for the My page; it keeps a list, a pull-to-refresh container, a toolbar and a
 * welcome view as final fields set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.valmetro.weply.screen.my.view.MyWelcomeView;
import co.valmetro.evlera.widget.BeNXToolbarView;

public abstract class MyPageBindingBase extends androidx.databinding.ViewDataBinding {

    public final RecyclerView listView;
    public final SwipeRefreshLayout refreshLayout;
    public final BeNXToolbarView toolbarView;
    public final MyWelcomeView welcomeView;

    public MyPageBindingBase(Object _bindingComponent, View _root
        , RecyclerView listView
        , SwipeRefreshLayout refreshLayout
        , BeNXToolbarView toolbarView
        , MyWelcomeView welcomeView
    ) {
        super(0, _root, _bindingComponent);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.toolbarView = toolbarView;
        this.welcomeView = welcomeView;
    }

    /** The name the My tab's view reads the list by. */
    public RecyclerView getRecyclerView() {
        // Returns the same object as the listView field, so both names reach one RecyclerView.
        return listView;
    }
}
