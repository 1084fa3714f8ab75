/*
 * Binds a name-item layout rooted in a ConstraintLayout and exposes only the name text view
 * through SingleTextBindingBase. mapBindings fills a 4-slot array: the root in slot 0, then two
 * guidelines and the text view. dirtyFlags records whether a rebind is pending, and
 * executeBindings() sets no view property; it only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class NameItemBinding extends SingleTextBindingBase  {

    /**
     * Ids map to slots 1 to 3, so the count passed to mapBindings is 4. The guidelines get slots
     * only so the constructor can cast them.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    static {
        viewIndexById.put(R.id.startGuideLine, 1);
        viewIndexById.put(R.id.endGuideLine, 2);
        viewIndexById.put(R.id.nameTextView, 3);
    }

    public long dirtyFlags = -1L;

    public NameItemBinding(View root) {
        this(root, mapBindings(null, root, 4, null, viewIndexById));
    }
    private NameItemBinding(View root, Object[] bindings) {
        super(null, root, (BeNXTextView) bindings[3]);
        // Views without a field are only type-checked
        Guideline endGuideLine = (Guideline) bindings[2];
        BeNXTextView nameTextView = (BeNXTextView) bindings[3];
        Guideline startGuideLine = (Guideline) bindings[1];

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last, so the rebind it requests is for a binding that is fully built and already
        // tagged on its root.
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
        // A long write is not guaranteed atomic without a lock. executeBindings(), hasPendingBindings() and invalidateAll() all lock this
        // object, so each sees the others' values.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
