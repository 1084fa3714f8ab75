/*
 * Binds a gift item layout. The id table gives four views slots 1 to 4, and mapBindings fills a
 * five-slot array with the root at 0. The constructor passes slots 1, 2 and 3 to
 * GiftItemBindingBase. It ends with invalidateAll(), which replaces the all-bits initial flag with
 * 0x1 and asks for a rebind; executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import co.valmetro.weply.R;

public final class GiftItemBinding extends GiftItemBindingBase  {

    // layout view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dividerLayout, 1);
        sViewsWithIds.put(R.id.giftImageView, 2);
        sViewsWithIds.put(R.id.giftNameTextView, 3);
        sViewsWithIds.put(R.id.giftTextView, 4);
    }

    public GiftItemBinding(View root) {
        // 5 covers the root at slot 0 plus ids 1 to 4.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private GiftItemBinding(View root, Object[] bindings) {
        super(null, root
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding under the R.id.dataBinding key, a keyed tag kept apart from the
        // plain tag cleared just above.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
