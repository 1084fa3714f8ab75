/*
 * Binds the agree-policy row layout: the constructor looks up the row's views by id, passes them
 * to the base binding, tags the root with this binding and marks it dirty; executeBindings only
 * clears that flag and sets no values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;

public final class AgreePolicyItemBinding extends AgreeBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    static {
        // Each id's number is its slot in the array that mapBindings fills; slot 0 is the root
        // layout.
        sViewsWithIds.put(R.id.agreeCheckImageView,1);
        sViewsWithIds.put(R.id.agreeTitleTextView,2);
        sViewsWithIds.put(R.id.seeMoreTextView,3);
    }
    public AgreePolicyItemBinding(View root) {
        // 4 is the slot count: the root plus the three ids above.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private AgreePolicyItemBinding(View root, Object[] bindings) {
        super(null, root, (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[2]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A nonzero flag makes hasPendingBindings return true until executeBindings runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
