/*
 * Binds a layout that has only a ConstraintLayout root and no views by id. Its dirtyFlags value is
 * set to 1 by invalidateAll() and reset to 0 by executeBindings(), each under a lock on this
 * object.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;

public final class PlainLayoutBinding extends BaseBinding  {

    public long dirtyFlags = -1L;

    public PlainLayoutBinding(View root) {
        // One slot holds the root, and null takes the place of the id map because no view is
        // looked up by id.
        this(root, mapBindings(null, root, 1, null, null));
    }
    private PlainLayoutBinding(View root, Object[] bindings) {
        super(0, root, null);

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
