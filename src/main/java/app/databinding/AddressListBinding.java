/*
 * Binds a ConstraintLayout screen holding a RecyclerView, two BeNXTextViews, a BeNXToolbarView and
 * a SolidButton, and hands these views to ToolbarRecyclerBaseBinding. The public constructor has
 * mapBindings gather the views into an array using viewsWithIds. The private constructor casts
 * each slot and tags the root view. No variables are bound, so dirtyFlags only records whether a
 * rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public final class AddressListBinding extends ToolbarRecyclerBaseBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 holds the root.
     */
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.billingAddressRecyclerView, 1);
        sparseIntArray.put(R.id.confirmTextView, 2);
        sparseIntArray.put(R.id.emptyTextView, 3);
        sparseIntArray.put(R.id.toolbarView, 4);
        sparseIntArray.put(R.id.addTextView, 5);
    }

    public AddressListBinding(View view) {
        // The count 6 is the five mapped ids plus the root in slot 0, and any id added to
        // viewsWithIds needs a slot below this count.
        this(null, view, mapBindings(null, view, 6, null, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private AddressListBinding(Object obj, View view, Object[] objArr) {
        // Arguments follow the base constructor's order, not slot order: the RecyclerView from
        // slot 1 comes first and the SolidButton mapped as confirmTextView, from slot 2, comes
        // last.
        super(view, (RecyclerView) objArr[1], (BeNXTextView) objArr[5], (BeNXTextView) objArr[3], (BeNXToolbarView) objArr[4], (SolidButton) objArr[2], obj);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
