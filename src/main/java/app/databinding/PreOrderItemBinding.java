/*
 * Binds one pre-order entry: order date and number, a next icon, pre-order labels, the delivery
 * date, two dividers and a layout for the ordered items. Nine ids fill slots 1 to 9 of a 10-slot
 * array. Seven views go to DetailInfoBinding, while the next icon and the top divider are only
 * cast. After tagging the root with this binding, the constructor invalidates, and the dirty flag
 * then moves between 1 and 0 under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class PreOrderItemBinding extends DetailInfoBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * This starts at -1, so hasPendingBindings() is true before invalidateAll() first runs.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.orderDateTextView, 1);
        viewIdMap.put(R.id.orderNumberTextView, 2);
        viewIdMap.put(R.id.nextImageView, 3);
        viewIdMap.put(R.id.preOrderTextView, 4);
        viewIdMap.put(R.id.preOrderStartTextView, 5);
        viewIdMap.put(R.id.deliveryDateTextView, 6);
        viewIdMap.put(R.id.topDividerView, 7);
        viewIdMap.put(R.id.orderItemsLayout, 8);
        viewIdMap.put(R.id.bottomDividerView, 9);
    }

    public PreOrderItemBinding(View view) {
        this(view, mapBindings(null, view, 10, null, viewIdMap));
    }

    private PreOrderItemBinding(View view, Object[] bindings) {
        // Slot-to-argument order: bottom divider (9), delivery date (6), order date (1), items
        // layout (8), order number (2), pre-order start (5), pre-order text (4). Slots 3 and 7 are
        // skipped.
        super(null, view, (View) bindings[9], (BeNXTextView) bindings[6], (BeNXTextView) bindings[1], (LinearLayout) bindings[8], (BeNXTextView) bindings[2], (BeNXTextView) bindings[5], (BeNXTextView) bindings[4]);
        // Checks the types of views that no field keeps
        AppCompatImageView nextImageView = (AppCompatImageView) bindings[3];
        View topDividerView = (View) bindings[7];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Setting the flag here means hasPendingBindings() stays true until the requested rebind
        // runs executeBindings().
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
