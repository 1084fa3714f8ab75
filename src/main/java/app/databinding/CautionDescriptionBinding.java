/*
 * Binds the caution description layout, passing only the DotDescriptionView at slot 4 up to
 * DescriptionBinding. The guidelines and text view at slots 1 to 3 are mapped and cast but not
 * kept. Rebind state is one dirty bit under the instance lock: invalidateAll() sets it and
 * schedules a rebind, hasPendingBindings() reads it, and executeBindings() clears it without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.common.view.DotDescriptionView;
import co.valmetro.evlera.widget.BeNXTextView;

public final class CautionDescriptionBinding extends DescriptionBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.startGuideLine, 1);
        sViewsWithIds.put(R.id.endGuideLine, 2);
        sViewsWithIds.put(R.id.cautionDescriptionTextView, 3);
        sViewsWithIds.put(R.id.descriptionsLayout, 4);
    }

    /**
     * All bits are set until the constructor's invalidateAll() call sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public CautionDescriptionBinding(View root) {
        // Five slots: 0 for the ConstraintLayout plus ids 1 to 4.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    // Takes the views mapped from the root; the unused casts only check the view types.
    private CautionDescriptionBinding(View root, Object[] bindings) {
        super(null, root, (DotDescriptionView) bindings[4]);
        final BeNXTextView cautionDescriptionTextView = (BeNXTextView) bindings[3];
        final Guideline endGuideLine = (Guideline) bindings[2];
        final Guideline startGuideLine = (Guideline) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding on the root under its own key, which is separate from the plain tag
        // cleared above, so code holding only the view can find the binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock makes this read see the latest write from invalidateAll() or executeBindings();
        // outside synchronization, the Java memory model allows a non-volatile long to be read
        // half-written.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
