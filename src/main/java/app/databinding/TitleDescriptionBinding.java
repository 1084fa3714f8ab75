/*
 * Binds a two-text layout with a ConstraintLayout root and hands the description and title text
 * views to TwoTextBindingBase2. mapBindings fills 3 slots. dirtyFlags is set to 1 by
 * invalidateAll(), which also requests a rebind, and cleared by executeBindings(), each under a
 * lock on this object.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class TitleDescriptionBinding extends TwoTextBindingBase2  {

    public static final SparseIntArray viewIndexById = new SparseIntArray();
    static {
        viewIndexById.put(R.id.titleTextView, 1);
        viewIndexById.put(R.id.descriptionTextView, 2);
    }

    /**
     * Starts at -1, which reads as pending until the first executeBindings().
     */
    public long dirtyFlags = -1L;

    public TitleDescriptionBinding(View root) {
        this(root, mapBindings(null, root, 3, null, viewIndexById));
    }
    private TitleDescriptionBinding(View root, Object[] bindings) {
        // Description (slot 2) comes before title (slot 1) to match the superclass parameter
        // order.
        super(null, root, (BeNXTextView) bindings[2],(BeNXTextView) bindings[1]);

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
