/*
 * Binds a status row in a ConstraintLayout: a status label, three stage labels, two
 * AppCompatImageViews, two guidelines and a divider. mapBindings gathers ten slots through
 * viewsWithIds, and the private constructor passes six of those views to ImageTextBaseBinding. No
 * variables are bound, so dirtyFlags only tracks whether requestRebind has been asked for.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class DeliveryStatusBinding extends ImageTextBaseBinding {

    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.startGuideLine, 1);
        sparseIntArray.put(R.id.endGuideLine, 2);
        sparseIntArray.put(R.id.statusTextView, 3);
        sparseIntArray.put(R.id.shippingSoonTextView, 4);
        sparseIntArray.put(R.id.inTransitTextView, 5);
        sparseIntArray.put(R.id.deliveredTextView, 6);
        sparseIntArray.put(R.id.nextInTransitImageView, 7);
        sparseIntArray.put(R.id.nextDeliveredImageView, 8);
        sparseIntArray.put(R.id.dividerView, 9);
    }

    public DeliveryStatusBinding(View view) {
        // Ten slots: the root in slot 0 plus the nine ids above, guidelines and divider included.
        this(null, view, mapBindings(null, view, 10, null, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // No variables are bound, so executing the bindings just clears the flag that
            // hasPendingBindings reads.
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

    private DeliveryStatusBinding(Object obj, View view, Object[] objArr) {
        // Arguments run from the stage label in slot 6 down to the status label in slot 3, with
        // images 8 then 7 between them. Four of the arguments share the BeNXTextView type, so a
        // wrong slot number still compiles and shows the wrong text.
        super(obj, view, (BeNXTextView) objArr[6], (BeNXTextView) objArr[5], (AppCompatImageView) objArr[8], (AppCompatImageView) objArr[7], (BeNXTextView) objArr[4], (BeNXTextView) objArr[3]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and calls requestRebind(), so the starting value of -1 never survives
        // construction.
        invalidateAll();
    }
}
