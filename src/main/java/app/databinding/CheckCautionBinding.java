/*
 * Binds a layout whose root ConstraintLayout holds four identified views, and passes those views
 * to TextRowBaseBinding as typed fields. The public constructor maps the views by id. The private
 * constructor casts them, passes them up and then marks the binding dirty. executeBindings only
 * clears that mark, so no view values are set here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class CheckCautionBinding extends TextRowBaseBinding  {
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the numbers run from 1 to 4.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.descriptionTextView, 1);
        viewIds.put(R.id.labelTextView, 2);
        viewIds.put(R.id.cautionTextView, 3);
        viewIds.put(R.id.checkLayout, 4);
    }

    public CheckCautionBinding(View view) {
        // Asks for 5 slots: the root plus the four ids above.
        this(view, mapBindings(null, view, 5, null, viewIds));
    }

    private CheckCautionBinding(View view, Object[] objectArray) {
        super(null, view, (BeNXTextView)objectArray[3], (LinearLayout)objectArray[4], (BeNXTextView)objectArray[1], (BeNXTextView)objectArray[2]);
        ((ConstraintLayout)objectArray[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Runs last, so the flag goes from -1 to 1 and one rebind is requested after all fields
        // are set.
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
            // True for any non-zero flag. In this class only executeBindings() sets the flag to 0.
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
