/*
 * Binds an artist selection screen with a background, a hide-click area and a layout holding a
 * title, a description, a max-height artist list and a confirm button. mapBindings builds an
 * eight-slot array, with the root at 0 and seven ids at 1 to 7. Five of those slots go to
 * RecyclerButtonBaseBinding. Construction ends with invalidateAll(), after which
 * hasPendingBindings() stays true until executeBindings() clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import co.valmetro.weply.R;

public final class SelectArtistBinding extends RecyclerButtonBaseBinding  {

    // layout view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundView, 1);
        sViewsWithIds.put(R.id.hideClickView, 2);
        sViewsWithIds.put(R.id.selectArtistLayout, 3);
        sViewsWithIds.put(R.id.titleTextView, 4);
        sViewsWithIds.put(R.id.descriptionTextView, 5);
        sViewsWithIds.put(R.id.artistRecyclerView, 6);
        sViewsWithIds.put(R.id.confirmTextView, 7);
    }

    public SelectArtistBinding(View root) {
        // 8 is the root slot plus ids 1 to 7.
        this(root, mapBindings(null, root, 8, null, sViewsWithIds));
    }
    private SelectArtistBinding(View root, Object[] bindings) {
        // Passes slots 6, 1, 7, 2 and 3: the artist list, background, confirm button, hide-click
        // view and select-artist layout. The title and description slots, 4 and 5, are not passed.
        super(null, root
            , (co.valmetro.evlera.widget.MaxHeightRecyclerView) bindings[6]
            , (android.view.View) bindings[1]
            , (co.valmetro.evlera.widget.SolidButton) bindings[7]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
