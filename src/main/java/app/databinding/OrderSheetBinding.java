/*
 * Binds the order sheet layout: a toolbar, a filter row, a recycler list and an empty-state layout
 * with two small buttons. indexByViewId gives ten ids slots 1 to 10, and mapBindings fills an
 * eleven-slot array. Seven views go to ToolbarRecyclerBindingBase, while the filter divider,
 * layout and title are only cast. invalidateAll() and executeBindings() set and clear dirtyFlags
 * under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SmallSolidButton;

public final class OrderSheetBinding extends ToolbarRecyclerBindingBase {

    public static final SparseIntArray indexByViewId = new SparseIntArray();

    /**
     * All bits start set, so hasPendingBindings() reports pending work until executeBindings() clears them.
     */
    public long dirtyFlags = -1;

    static {
        indexByViewId.put(R.id.toolbarView, 1);
        indexByViewId.put(R.id.filterLayout, 2);
        indexByViewId.put(R.id.filterTitleTextView, 3);
        indexByViewId.put(R.id.filterTextView, 4);
        indexByViewId.put(R.id.filterDivider, 5);
        indexByViewId.put(R.id.orderSheetRecyclerView, 6);
        indexByViewId.put(R.id.emptyLayout, 7);
        indexByViewId.put(R.id.emptyDescriptionTextView, 8);
        indexByViewId.put(R.id.shopNowTextView, 9);
        indexByViewId.put(R.id.showAllTextView, 10);
    }

    public OrderSheetBinding(View view) {
        this(view, mapBindings(null, view, 11, null, indexByViewId));
    }

    private OrderSheetBinding(View root, Object[] args) {
        // Arguments are alphabetical by view id name, not in slot order: empty description (8),
        // empty layout (7), filter text (4), recycler (6), shop-now (9), show-all (10), toolbar
        // (1).
        super(null, root, (BeNXTextView) args[8], (LinearLayout) args[7], (BeNXTextView) args[4], (RecyclerView) args[6], (SmallSolidButton) args[9], (SmallSolidButton) args[10], (BeNXToolbarView) args[1]);
        // views the base binding does not keep are still type-checked
        View filterDivider = (View) args[5];
        ConstraintLayout filterLayout = (ConstraintLayout) args[2];
        BeNXTextView filterTitleTextView = (BeNXTextView) args[3];
        ((ConstraintLayout) args[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Runs after the synchronized block ends, so the lock is not held while the rebind is
        // requested.
        requestRebind();
    }
}
