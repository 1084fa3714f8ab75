/*
 * Binds a layout whose root ConstraintLayout holds a toolbar and a RecyclerView, and passes both
 * to the parent binding. Construction maps the tree into three slots, casts them, tags the root
 * with this binding and calls invalidateAll(). That call stores 1 in the dirty flag and asks for a
 * rebind. The flag, guarded by the object's lock, is this class's only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;

public final class RecyclerToolbarBinding3 extends RecyclerToolbarBinding2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarView, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public long mDirtyFlags = -1;

    public RecyclerToolbarBinding3(View root) {
        // 3 is the root slot 0 plus the toolbar at 1 and the list at 2.
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private RecyclerToolbarBinding3(View root, Object[] bindings) {
        // The list at 2 is passed before the toolbar at 1, following the parent's parameters.
        super(null, root
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (co.valmetro.evlera.widget.BeNXToolbarView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Marks the binding clean. hasPendingBindings() then returns false until invalidateAll() sets the flag again.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
