/*
 * Binding for a layout with a ConstraintLayout root and two NXRewardViews, left and right. The
 * public constructor has mapBindings fill a three-slot array. It casts slots 1 and 2 to the reward
 * views and slot 0 to the root, and hands the reward views to NXRewardBindingBase.
 * executeBindings() writes nothing to the views; it just resets dirtyFlags. The flag therefore
 * marks whether a rebind is pending: invalidateAll() sets it to 1 and requests a rebind, and
 * executeBindings() sets it back to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.my.mynx.rewards.view.NXRewardView;

public final class NXRewardBinding extends NXRewardBindingBase {
    /**
     * Maps the reward view ids to slots 1 and 2. Slot 0 is the root, which is cast to
     * ConstraintLayout in the constructor below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    // Collects the layout's views by their index before handing them to the base binding
    public NXRewardBinding(View view) {
        this(view, mapBindings(null, view, 3, null, sViewsWithIds));
    }

    private NXRewardBinding(View view, Object[] bindings) {
        this(null, view, (NXRewardView) bindings[1], (NXRewardView) bindings[2], (ConstraintLayout) bindings[0]);
    }

    private NXRewardBinding(Object obj, View view, NXRewardView nXRewardView, NXRewardView nXRewardView2, ConstraintLayout constraintLayout) {
        super(obj, view, nXRewardView, nXRewardView2);
        this.dirtyFlags = -1;
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flags to 1 after both tags are in place, so hasPendingBindings() reports true until executeBindings() clears
        // them to 0.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.leftRewardView, 1);
        sViewsWithIds.put(R.id.rightRewardView, 2);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll() and executeBindings() write it
        // under.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
