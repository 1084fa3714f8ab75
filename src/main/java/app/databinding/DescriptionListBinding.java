package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DescriptionListBinding extends RecyclerBinding  {

    /**
     * Starts at 0, unlike the bindings that map views from a root, so k() returns false until l()
     * is called.
     */
    public long mDirtyFlags;

    public DescriptionListBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }

    @Override
    public final void l() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // o() is called after the lock is released.
        o();
    }

    @Override
    public final boolean k() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
