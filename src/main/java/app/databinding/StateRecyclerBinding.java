/*
 * Binds a layout with a recycler list and a confirm button. Two ids fill slots 1 and 2 of a 3-slot
 * array, and RecyclerButtonBinding receives both views. The constructor then tags the root with
 * this binding and invalidates. The dirty flag is set, cleared and read under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.SolidButton;

public final class StateRecyclerBinding extends RecyclerButtonBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * This starts at -1, so hasPendingBindings() is true before invalidateAll() runs.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.state1RecyclerView, 1);
        viewIdMap.put(R.id.confirmTextView, 2);
    }

    public StateRecyclerBinding(View view) {
        this(view, mapBindings(null, view, 3, null, viewIdMap));
    }

    private StateRecyclerBinding(View view, Object[] bindings) {
        // The confirm button (slot 2, a SolidButton) is passed before the RecyclerView (slot 1).
        super(null, view, (SolidButton) bindings[2], (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // With no expressions to evaluate, the rebind requested here only resets the flag.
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
