package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import co.valmetro.weply.R;

public final class PhotoItemBinding extends ImagePairBaseBinding  {

    // layout view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photoBackgroundImageView, 1);
        sViewsWithIds.put(R.id.photoImageView, 2);
        sViewsWithIds.put(R.id.photoDeleteImageView, 3);
    }

    public PhotoItemBinding(View root) {
        // 4 slots: the 3 mapped ids plus index 0.
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private PhotoItemBinding(View root, Object[] bindings) {
        // The base takes two image views, bindings[3] first and then bindings[2].
        super(null, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // marks everything dirty, then calls requestRebind()
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets a single bit in place of the all-bits initial value, so hasPendingBindings() stays true
                // until executeBindings() clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // true while any dirty flag is set
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the dirty flags
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
