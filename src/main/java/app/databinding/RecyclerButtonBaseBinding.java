/*
 * Abstract binding that holds a MaxHeightRecyclerView, two plain views, a SolidButton and a
 * ConstraintLayout in final fields, all set once by the constructor.
 */
package app.databinding;

import android.view.View;

public abstract class RecyclerButtonBaseBinding extends androidx.databinding.ViewDataBinding {

    public final co.valmetro.evlera.widget.MaxHeightRecyclerView recyclerView;

    public final android.view.View dividerView;

    public final co.valmetro.evlera.widget.SolidButton saveButton;

    public final android.view.View separatorView;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Returns rootLayout itself; this name is a second way to reach the same ConstraintLayout, not
     * a separate view.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout getSelectArtistLayout() { return rootLayout; }

    public RecyclerButtonBaseBinding(Object _bindingComponent, View _root
        , co.valmetro.evlera.widget.MaxHeightRecyclerView recyclerView
        , android.view.View dividerView
        , co.valmetro.evlera.widget.SolidButton saveButton
        , android.view.View separatorView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        // Each argument is stored by name, so a call must pass the recycler, divider, button,
        // separator and layout in that order.
        super(0, _root, _bindingComponent);
        this.recyclerView = recyclerView;
        this.dividerView = dividerView;
        this.saveButton = saveButton;
        this.separatorView = separatorView;
        this.rootLayout = rootLayout;
    }

}
