/*
 * Binds a three-step state layout under a root ConstraintLayout. Each step has a state view, a
 * title and a description text, with link views between steps and a divider. Construction maps
 * thirteen slots, passes the two links and six texts to the parent binding, tags the root with
 * this binding and calls invalidateAll(). One dirty flag, guarded by the object's lock, is the
 * only state the overrides share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;

public final class ReturnStateStepsBinding extends ExchangeOrderStateDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The three state views at 1, 3 and 5 and the divider at 12 are mapped but never passed
        // on, so only the view tree holds them.
        sViewsWithIds.put(R.id.state1View, 1);
        sViewsWithIds.put(R.id.nextLink1, 2);
        sViewsWithIds.put(R.id.state2View, 3);
        sViewsWithIds.put(R.id.nextLink2, 4);
        sViewsWithIds.put(R.id.state3View, 5);
        sViewsWithIds.put(R.id.state1TextView, 6);
        sViewsWithIds.put(R.id.state1DescriptionTextView, 7);
        sViewsWithIds.put(R.id.state2TextView, 8);
        sViewsWithIds.put(R.id.state2DescriptionTextView, 9);
        sViewsWithIds.put(R.id.state3TextView, 10);
        sViewsWithIds.put(R.id.state3DescriptionTextView, 11);
        sViewsWithIds.put(R.id.dividerView, 12);
    }

    /**
     * Starts at -1 so hasPendingBindings() is true before the first invalidateAll() call.
     */
    public long mDirtyFlags = -1;

    public ReturnStateStepsBinding(View root) {
        // 13 is the root slot 0 plus the twelve ids, with dividerView last at 12.
        this(root, mapBindings(null, root, 13, null, sViewsWithIds));
    }

    private ReturnStateStepsBinding(View root, Object[] bindings) {
        // The parent takes the links first, then each step's description before its title:
        // bindings[7] then [6] for step one, [9] then [8], and [11] then [10].
        super(null, root
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[4]
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[7]
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[6]
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[9]
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[8]
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[11]
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[10]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing to 0 makes hasPendingBindings() return false until invalidateAll() runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
