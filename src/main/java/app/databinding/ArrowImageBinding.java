/*
 * Data binding for a ConstraintLayout root with a left and a right image view and no bound
 * expressions. The public constructor has mapBindings fill a three-slot view array, and the
 * private one reads that array and registers the binding on the root. The dirtyFlags value is the
 * only state that invalidateAll, executeBindings and hasPendingBindings share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;

public final class ArrowImageBinding extends BaseBinding {
    /**
     * Maps a view id to its slot in the array mapBindings returns. Slot 0 is not listed; the
     * constructor reads it as the root ConstraintLayout.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Any nonzero value means a rebind is pending, so -1 makes a new binding count as pending
     * until executeBindings first runs.
     */
    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.leftImageView, 1);
        viewIndexes.put(R.id.rightImageView, 2);
    }

    public ArrowImageBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIndexes));
    }

    // The views are looked up before the superclass constructor runs.
    private ArrowImageBinding(View view, Object[] bindings) {
        super(0, view, null);
        AppCompatImageView leftImageView = (AppCompatImageView) bindings[1];
        AppCompatImageView rightImageView = (AppCompatImageView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Runs after the lock is released. Example: a fresh binding goes -1, then 1 here, then 0
        // after executeBindings.
        requestRebind();
    }
}
