/*
 * Abstract base that holds a RecyclerView and a toolbar view as public final fields, filled from
 * the views a subclass passes to its constructor.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.valmetro.evlera.widget.BeNXToolbarView;

public abstract class RecyclerViewToolbarBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView recyclerView;
    public final BeNXToolbarView toolbarView;

    public RecyclerViewToolbarBinding(Object bindingComponent, View root, RecyclerView recyclerView, BeNXToolbarView toolbarView) {
        super(0, root, bindingComponent);
        this.recyclerView = recyclerView;
        this.toolbarView = toolbarView;
    }
}
