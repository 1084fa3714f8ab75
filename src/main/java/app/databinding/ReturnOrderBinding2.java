/*
 * Finds the return order screen's toolbar, state view and pager in an inflated layout and hands
 * them to its superclass. mapBindings fills four slots from the id table, with the root at slot 0.
 * The dirty flag only tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.my.orders.return_order.view.ReturnOrderStateView;
import co.valmetro.evlera.widget.BeNXToolbarView;

public final class ReturnOrderBinding2 extends ReturnOrderStateBinding {
    /**
     * Slots 1 to 3 belong to the toolbar, state view and pager, and slot 0 to the root.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.toolbarView, 1);
        viewIndexes.put(R.id.returnOrderStateView, 2);
        viewIndexes.put(R.id.viewPager, 3);
    }

    public ReturnOrderBinding2(View view) {
        // Asks for 4 slots, one more than the table's highest slot.
        this(view, mapBindings(null, view, 4, null, viewIndexes));
    }

    private ReturnOrderBinding2(View view, Object[] objArr) {
        // Passes the state view from slot 2 first, then the toolbar from slot 1 and the pager from
        // slot 3, cast to ViewPager2.
        super((Object) null, view, (ReturnOrderStateView) objArr[2], (BeNXToolbarView) objArr[1], (ViewPager2) objArr[3]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Runs after the tag is set, so the new binding starts with a rebind pending.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
