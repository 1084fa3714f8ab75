/*
 * Binds a layout with a toolbar, a type filter layout, a status filter layout and a save button
 * under a root ConstraintLayout. Construction maps the tree into five slots and passes the four
 * views to the parent binding in the parent's own order. It then tags the root with this binding
 * and calls invalidateAll(). After that the dirty flag moves between 1 and 0 through
 * invalidateAll() and executeBindings(), always under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;

public final class OrderFilterBinding extends OrderActionBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarView, 1);
        sViewsWithIds.put(R.id.typeFilterLayout, 2);
        sViewsWithIds.put(R.id.statusFilterLayout, 3);
        sViewsWithIds.put(R.id.saveButton, 4);
    }

    /**
     * All bits are set until the constructor's invalidateAll() call stores 1.
     */
    public long mDirtyFlags = -1;

    public OrderFilterBinding(View root) {
        // 5 slots: the root at 0 plus the four ids, the save button last at 4.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private OrderFilterBinding(View root, Object[] bindings) {
        // Passed as button 4, status layout 3, toolbar 1, type layout 2, matching the parent's
        // parameter order rather than slot order.
        super(null, root
                , (co.valmetro.evlera.widget.SolidButton) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (co.valmetro.evlera.widget.BeNXToolbarView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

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
