/*
 * Binds an address search layout. mapBindings fills a nine-slot array from the root view, using
 * viewIdMap to place each id at its slot. The private constructor then passes eight of those views
 * to AddressBindingBase in that class's parameter order, which is not slot order. dirtyFlags is
 * the only state and is guarded by the binding's monitor. invalidateAll() sets it and requests a
 * rebind, and executeBindings() clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXTextView;

public final class AddressSearchBinding extends AddressBindingBase {
    public long dirtyFlags;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. The values start at 1
     * because slot 0 holds the root, which the constructor reads as the ConstraintLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.closeImageView, 1);
        viewIdMap.put(R.id.searchAddressEditText, 2);
        viewIdMap.put(R.id.deleteImageView, 3);
        viewIdMap.put(R.id.guideScrollView, 4);
        viewIdMap.put(R.id.resultLayout, 5);
        viewIdMap.put(R.id.totalCountTextView, 6);
        viewIdMap.put(R.id.addressRecyclerView, 7);
        viewIdMap.put(R.id.noSearchResultsTextView, 8);
    }

    public AddressSearchBinding(View view) {
        // The count 9 covers slot 0 for the root plus the eight ids mapped to slots 1 through 8.
        this(view, mapBindings(null, view, 9, null, viewIdMap));
    }

    private AddressSearchBinding(View view, Object[] objs) {
        super(null, view, (RecyclerView)objs[7], (AppCompatImageView)objs[1], (AppCompatImageView)objs[3],
                (NestedScrollView)objs[4], (BeNXTextView)objs[8], (LinearLayout)objs[5], (BeNXEditText)objs[2],
                (BeNXTextView)objs[6]);
        // All bits are set here. invalidateAll() below narrows the value to 1.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout)objs[0];
        constraintLayout.setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }

        // requestRebind() runs after the synchronized block, so the lock is not held while the
        // rebind is scheduled.
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }
}
