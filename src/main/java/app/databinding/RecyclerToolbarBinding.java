/*
 * Binds a three-slot layout holding a toolbar at slot 1 and a recycler view at slot 2, and passes
 * both to RecyclerViewToolbarBinding with the recycler view first. After clearing the root's tag
 * and tagging the view with this binding, the constructor calls invalidateAll(). That leaves
 * dirtyFlags at 1 with a rebind requested. executeBindings() only resets the flag, so no view
 * values change on a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXToolbarView;

public final class RecyclerToolbarBinding extends RecyclerViewToolbarBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbarView, 1);
        viewIdMap.put(R.id.recyclerView, 2);
    }

    public RecyclerToolbarBinding(View view) {
        // The count 3 is the root slot plus the two mapped ids.
        this(view, mapBindings(null, view, 3, null, viewIdMap));
    }

    private RecyclerToolbarBinding(View view, Object[] objs) {
        super(null, view, (RecyclerView)objs[2], (BeNXToolbarView)objs[1]);
        // Every bit is set here. invalidateAll() at the end of the constructor replaces the value with 1.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout)objs[0];
        constraintLayout.setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }
}
