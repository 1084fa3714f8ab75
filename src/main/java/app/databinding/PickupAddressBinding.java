/*
 * Binds a pickup address block: a title and an address text placed between two guidelines. Four
 * ids fill slots 1 to 4 of a 5-slot array. Only the address text goes to SingleTextBinding; the
 * guidelines and title are cast and dropped. The constructor then tags the root and invalidates,
 * and the three methods manage the single dirty flag under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class PickupAddressBinding extends SingleTextBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * This starts at -1, so hasPendingBindings() is true before invalidateAll() runs.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.startGuideLine, 1);
        viewIdMap.put(R.id.endGuideLine, 2);
        viewIdMap.put(R.id.titleTextView, 3);
        viewIdMap.put(R.id.pickupAddressTextView, 4);
    }

    public PickupAddressBinding(View view) {
        this(view, mapBindings(null, view, 5, null, viewIdMap));
    }

    private PickupAddressBinding(View view, Object[] bindings) {
        // Unlike the other bindings here, this passes the view first and a trailing null, and
        // SingleTextBinding gets only slot 4 (pickupAddressTextView).
        super(view, (BeNXTextView) bindings[4], null);
        // Checks the types of views that no field keeps
        Guideline endGuideLine = (Guideline) bindings[2];
        Guideline startGuideLine = (Guideline) bindings[1];
        BeNXTextView titleTextView = (BeNXTextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The flag goes from its initial -1 to 1 here, and only executeBindings() brings it to 0.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

}
