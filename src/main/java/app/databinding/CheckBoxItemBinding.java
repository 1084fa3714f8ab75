/*
 * A concrete binding over one check box view that the caller passes in; it maps no views itself.
 * Because its constructor does not invalidate, it reports no pending bindings until
 * invalidateAll() is called.
 */
package app.databinding;

import android.view.View;

import co.valmetro.evlera.widget.BeNXCheckBoxView;

public final class CheckBoxItemBinding extends CheckBoxViewBinding {
    /**
     * This defaults to 0, and the constructor never calls invalidateAll(), so hasPendingBindings() returns false until invalidateAll()
     * runs.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // This runs after the lock is released, so the rebind request never holds the instance
        // lock.
        requestRebind();
    }

    public CheckBoxItemBinding(Object obj, View view, BeNXCheckBoxView beNXCheckBoxView) {
        super(obj, view, beNXCheckBoxView);
    }
}
