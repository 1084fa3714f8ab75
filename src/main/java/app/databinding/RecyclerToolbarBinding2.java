/*
 * Keeps a list screen's RecyclerView and toolbar as final fields. The constructor stores both, and
 * the root view and obj go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.valmetro.evlera.widget.BeNXToolbarView;

public abstract class RecyclerToolbarBinding2 extends ViewDataBinding {
    public final RecyclerView listView;
    public final BeNXToolbarView toolbarView;

    /**
     * The list view comes first and the toolbar second. Both are fixed for the binding's lifetime.
     */
    public RecyclerToolbarBinding2(Object obj, View view, RecyclerView recyclerView, BeNXToolbarView beNXToolbarView) {
        super(0, view, obj);
        this.listView = recyclerView;
        this.toolbarView = beNXToolbarView;
    }
}
