package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import co.valmetro.weply.R;

public final class DateItemBinding extends DateItemBindingBase  {

    // layout view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftLineView, 1);
        sViewsWithIds.put(R.id.dateTextView, 2);
    }

    public DateItemBinding(View root) {
        // 3 slots: leftLineView at 1, dateTextView at 2, and index 0.
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private DateItemBinding(View root, Object[] bindings) {
        // Only the date text view at index 2 reaches the base.
        super(null, root
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // marks everything dirty, then calls requestRebind()
    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Resets the flags to 0, so hasPendingBindings() returns false until invalidateAll() sets a bit again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
