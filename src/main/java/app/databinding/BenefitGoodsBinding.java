package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import co.valmetro.weply.R;

public final class BenefitGoodsBinding extends LinearLayoutBaseBinding  {

    // layout view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.benefitGoodsLayout, 1);
        sViewsWithIds.put(R.id.dividerView, 2);
    }

    public BenefitGoodsBinding(View root) {
        // 3 slots: benefitGoodsLayout at 1, dividerView at 2, and index 0.
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private BenefitGoodsBinding(View root, Object[] bindings) {
        // The base receives only the LinearLayout at index 1.
        super(null, root
            , (android.widget.LinearLayout) bindings[1]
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
            // Reads under the same lock as the writers, so a set or clear made on another thread
            // is seen.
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
