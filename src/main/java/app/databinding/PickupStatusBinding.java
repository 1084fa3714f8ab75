/*
 * Binds a pickup status layout and passes three of its views (the infographic image, the pickup
 * address text and the status text) to ImageTextBaseBinding2. The only state is one dirty flag: 1
 * after construction and 0 after executeBindings, which sets no view content.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class PickupStatusBinding extends ImageTextBaseBinding2  {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.startGuideLine, 1);
        viewIds.put(R.id.endGuideLine, 2);
        viewIds.put(R.id.titleTextView, 3);
        viewIds.put(R.id.pickupAddressTextView, 4);
        viewIds.put(R.id.statusTextView, 5);
        viewIds.put(R.id.infographicImageView, 6);
    }

    public PickupStatusBinding(View view) {
        // 7 slots: the root at 0 and ids 1 to 6, two of which are guidelines.
        this(view, mapBindings(null, view, 7, null, viewIds));
    }

    private PickupStatusBinding(View view, Object[] objectArray) {
        // Arguments come from slots 6, 4 and 5, in the order the base constructor takes them
        // rather than slot order.
        super(null, view, (AppCompatImageView)objectArray[6], (BeNXTextView)objectArray[4], (BeNXTextView)objectArray[5]);
        ((ConstraintLayout)objectArray[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            long clean = 0L;
            long difference = flags - clean;
            boolean pending = difference != clean;
            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
