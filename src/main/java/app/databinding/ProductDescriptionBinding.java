/*
 * Binds a product description screen with a title and two description blocks of product texts and
 * plus icons placed between guide lines. mapBindings fills a 17-slot array, with the root at 0 and
 * the sixteen ids at 1 to 16. The constructor passes three of those slots to
 * ToolbarTextBaseBinding. It then tags the root and calls invalidateAll() to set the single dirty
 * bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import co.valmetro.weply.R;

public final class ProductDescriptionBinding extends ToolbarTextBaseBinding  {

    // layout view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarView, 1);
        sViewsWithIds.put(R.id.startGuideLine, 2);
        sViewsWithIds.put(R.id.endGuideLine, 3);
        sViewsWithIds.put(R.id.titleTextView, 4);
        sViewsWithIds.put(R.id.description1Layout, 5);
        sViewsWithIds.put(R.id.description11TxtView, 6);
        sViewsWithIds.put(R.id.description12TxtView, 7);
        sViewsWithIds.put(R.id.product1TextView, 8);
        sViewsWithIds.put(R.id.plus1ImageView, 9);
        sViewsWithIds.put(R.id.product2TextView, 10);
        sViewsWithIds.put(R.id.description2Layout, 11);
        sViewsWithIds.put(R.id.description21TxtView, 12);
        sViewsWithIds.put(R.id.description22TxtView, 13);
        sViewsWithIds.put(R.id.product3TextView, 14);
        sViewsWithIds.put(R.id.plus2ImageView, 15);
        sViewsWithIds.put(R.id.product4TextView, 16);
    }

    public ProductDescriptionBinding(View root) {
        // 17 is root slot 0 plus the sixteen ids numbered 1 to 16 above.
        this(root, mapBindings(null, root, 17, null, sViewsWithIds));
    }
    private ProductDescriptionBinding(View root, Object[] bindings) {
        // Passes slot 7 (description12TxtView), slot 13 (description22TxtView) and slot 1
        // (toolbarView), in that order.
        super(null, root
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[7]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[13]
            , (co.valmetro.evlera.widget.BeNXToolbarView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // This keyed tag under R.id.dataBinding is separate from the plain tag cleared on slot 0
        // just above.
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
            // Clearing to 0 makes hasPendingBindings() return false until the next
            // invalidateAll().
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
