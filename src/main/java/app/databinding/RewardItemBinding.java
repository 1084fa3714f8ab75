package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

/**
 * Only rewardCountTextView (slot 2) reaches the base class. rectView and descriptionTextView are
 * cast and then dropped.
 */
public final class RewardItemBinding extends TextBindingBase  {

    /**
     * Maps each view id to its slot in the bindings array. No id maps to slot 0, so the count
     * passed to mapBindings is the highest slot plus one (3 + 1 = 4).
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    static {
        viewIndexById.put(R.id.rectView, 1);
        viewIndexById.put(R.id.rewardCountTextView, 2);
        viewIndexById.put(R.id.descriptionTextView, 3);
    }

    /**
     * Starts at -1, which is nonzero, so hasPendingBindings() reports true until executeBindings() first sets it to 0.
     */
    public long dirtyFlags = -1L;

    public RewardItemBinding(View root) {
        this(root, mapBindings(null, root, 4, null, viewIndexById));
    }
    private RewardItemBinding(View root, Object[] bindings) {
        super(root, (BeNXTextView) bindings[2], null);
        // Views without a field are only type-checked
        BeNXTextView descriptionTextView = (BeNXTextView) bindings[3];
        View rectView = (View) bindings[1];
        // The casts above throw ClassCastException if the layout changes either view's type.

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
