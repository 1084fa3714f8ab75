/*
 * Binding for a layout whose only mapped view is its root ConstraintLayout; it tracks just a dirty
 * flag and has no views to update.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;

public final class CopyBinding extends BaseBinding {
    public long dirtyFlags = -1L;
    public CopyBinding(View root) {
        // One slot and no id table, so bindings[0] is the root layout.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }
    private CopyBinding(View root, Object[] bindings) {
        super(0, root, null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, then invalidateAll flags it for
        // a rebind.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
