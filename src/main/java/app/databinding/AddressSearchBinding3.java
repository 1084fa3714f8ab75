/*
 * Finds nine views in a layout whose root is a ConstraintLayout and passes eight of them to the
 * superclass as typed fields. The public constructor has mapBindings fill a nine-slot array using
 * the static id-to-slot table, and the private constructor casts each slot. One dirty flag is
 * shared by three methods: invalidateAll sets it and requests a rebind, executeBindings clears it
 * without setting any view value, and hasPendingBindings reports whether it is non-zero.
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

public final class AddressSearchBinding3 extends PasswordFieldState {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root layout, so ids
     * start at 1; for example, closeImageView ends up in bindings[1].
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Zero means nothing is pending and any other value means a rebind is due; after the public
     * constructor returns it holds 1.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.closeImageView, 1);
        sparseIntArray.put(R.id.searchAddressEditText, 2);
        sparseIntArray.put(R.id.deleteImageView, 3);
        sparseIntArray.put(R.id.guideScrollView, 4);
        sparseIntArray.put(R.id.resultLayout, 5);
        sparseIntArray.put(R.id.totalCountTextView, 6);
        sparseIntArray.put(R.id.addressRecyclerView, 7);
        sparseIntArray.put(R.id.noSearchResultsTextView, 8);
    }

    public AddressSearchBinding3(View view) {
        // The count 9 is one more than the highest slot in viewsWithIds (8), so slots 0 through 8
        // all fit in the array.
        this(view, mapBindings(null, view, 9, null, viewsWithIds));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the -1 set during construction.
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private AddressSearchBinding3(View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: the RecyclerView
        // from slot 7 comes first and the edit text from slot 2 is seventh, so adding a view means
        // editing both the table and this list.
        super(null, root, (RecyclerView) bindings[7], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3], (NestedScrollView) bindings[4], (BeNXTextView) bindings[8], (LinearLayout) bindings[5], (BeNXEditText) bindings[2], (BeNXTextView) bindings[6]);
        // This value is replaced by 1 when invalidateAll() runs below.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding on the root lets code that holds only the root view look the binding
        // up again.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
