package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DescriptionListBinding extends RecyclerBinding  {

    /**
     * Starts at 0, unlike the bindings that map views from a root, so hasPendingBindings() returns false until invalidateAll()
     * is called.
     */
    public long mDirtyFlags;

    public DescriptionListBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind() is called after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
