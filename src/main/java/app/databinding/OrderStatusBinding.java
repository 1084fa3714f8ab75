/*
 * Binds an order status layout. Four ids get slots 1 to 4 in a five-slot array built by
 * mapBindings. The constructor passes them to ProductGiftBaseBinding in the order 4, 3, 1, 2. It
 * then tags the root with this binding and calls invalidateAll(), so hasPendingBindings() reports
 * true until executeBindings() runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import co.valmetro.weply.R;

public final class OrderStatusBinding extends ProductGiftBaseBinding  {

    // layout view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusTextView, 1);
        sViewsWithIds.put(R.id.trackTextView, 2);
        sViewsWithIds.put(R.id.productGiftView, 3);
        sViewsWithIds.put(R.id.dividerView, 4);
    }

    public OrderStatusBinding(View root) {
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private OrderStatusBinding(View root, Object[] bindings) {
        // Follows the base constructor's parameter order, not the id table: divider (slot 4),
        // product gift view (3), status (1), track (2).
        super(null, root
            , (android.view.View) bindings[4]
            , (co.valmetro.weply.screen.common.view.ProductGiftView) bindings[3]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[1]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // marks everything dirty, then calls requestRebind()
    @Override
    public final void invalidateAll() {
        // invalidateAll(), hasPendingBindings() and executeBindings() all lock this instance, so a
        // flag written here is seen by the other two.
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
