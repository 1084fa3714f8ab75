package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import co.valmetro.weply.R;

public final class AddressSearchBinding2 extends AddressSearchBindingBase  {

    // layout view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeImageView, 1);
        sViewsWithIds.put(R.id.searchAddressEditText, 2);
        sViewsWithIds.put(R.id.deleteImageView, 3);
        sViewsWithIds.put(R.id.guideScrollView, 4);
        sViewsWithIds.put(R.id.resultLayout, 5);
        sViewsWithIds.put(R.id.totalCountTextView, 6);
        sViewsWithIds.put(R.id.addressRecyclerView, 7);
        sViewsWithIds.put(R.id.noSearchResultsTextView, 8);
    }

    public AddressSearchBinding2(View root) {
        // 9 slots: the 8 mapped ids plus index 0.
        this(root, mapBindings(null, root, 9, null, sViewsWithIds));
    }
    private AddressSearchBinding2(View root, Object[] bindings) {
        // All eight mapped views are passed, in the base's parameter order 7, 1, 3, 4, 8, 5, 2, 6
        // rather than index order.
        super(null, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (co.valmetro.evlera.widget.BeNXEditText) bindings[2]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after the instance field initializer, so invalidateAll() overwrites the all-bits value with 0x1
        // before calling requestRebind().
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
