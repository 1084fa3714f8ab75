/*
 * Binds a radio-options layout rooted in a ConstraintLayout and passes its description text, label
 * text and RadioGroup to TextRadioBindingBase. mapBindings gathers 4 slots. invalidateAll() marks
 * the binding dirty and requests a rebind, and executeBindings() only clears the mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class RadioOptionsBinding extends TextRadioBindingBase  {

    /**
     * Slots 1 to 3, plus the root at 0, set the array size of 4 used by mapBindings.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    static {
        viewIndexById.put(R.id.descriptionTextView, 1);
        viewIndexById.put(R.id.labelTextView, 2);
        viewIndexById.put(R.id.radioGroup, 3);
    }

    /**
     * Stays nonzero from construction, so hasPendingBindings() returns true until executeBindings() runs.
     */
    public long dirtyFlags = -1L;

    public RadioOptionsBinding(View root) {
        this(root, mapBindings(null, root, 4, null, viewIndexById));
    }
    private RadioOptionsBinding(View root, Object[] bindings) {
        // Slot order matches the superclass parameters: description (slot 1), label (slot 2),
        // radio group (slot 3).
        super(null, root, (BeNXTextView) bindings[1],(BeNXTextView) bindings[2],(RadioGroup) bindings[3]);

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
