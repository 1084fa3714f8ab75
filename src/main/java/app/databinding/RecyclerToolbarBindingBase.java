/*
 * Base for bindings that show a toolbar, a recycler list, a button and an empty-state layout. The
 * constructor stores the four views in public final fields for subclasses and callers to read.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SmallSolidButton;

public abstract class RecyclerToolbarBindingBase extends ViewDataBinding {

    public final LinearLayout emptyLayout;
    public final RecyclerView orderSheetRecyclerView;
    public final SmallSolidButton button;
    public final BeNXToolbarView toolbar;

    public RecyclerToolbarBindingBase(Object obj, View view,
                               LinearLayout layout, RecyclerView recyclerView, SmallSolidButton button, BeNXToolbarView toolbar) {
        // The four fields are final, so they are fixed here and cannot be swapped after
        // construction.
        super(0, view, obj);
        this.emptyLayout = layout;
        this.orderSheetRecyclerView = recyclerView;
        this.button = button;
        this.toolbar = toolbar;
    }
}
