/*
 * Binds a shipping-address screen with a ConstraintLayout root and passes its confirm button,
 * empty-state text, RecyclerView and toolbar to ShippingAddressBindingBase. mapBindings fills 5
 * slots. invalidateAll() sets dirtyFlags to 1 and schedules a rebind, and executeBindings() sets
 * it to 0 without changing any view.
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

public final class ShippingAddressBinding extends ShippingAddressBindingBase  {

    /**
     * Slots 1 to 4, with the root at 0, give the count of 5 passed to mapBindings.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    static {
        viewIndexById.put(R.id.shippingAddressRecyclerView, 1);
        viewIndexById.put(R.id.confirmTextView, 2);
        viewIndexById.put(R.id.emptyTextView, 3);
        viewIndexById.put(R.id.toolbarView, 4);
    }

    /**
     * Nonzero until executeBindings() runs, so hasPendingBindings() reports pending work right after construction.
     */
    public long dirtyFlags = -1L;

    public ShippingAddressBinding(View root) {
        this(root, mapBindings(null, root, 5, null, viewIndexById));
    }
    private ShippingAddressBinding(View root, Object[] bindings) {
        // Arguments follow superclass order: button (slot 2), empty text (slot 3), recycler (slot
        // 1), toolbar (slot 4).
        super(null, root, (SolidButton) bindings[2],(BeNXTextView) bindings[3],(RecyclerView) bindings[1],(BeNXToolbarView) bindings[4]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any nonzero value, so both the initial -1 and the 1 from invalidateAll()
            // report pending work.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
