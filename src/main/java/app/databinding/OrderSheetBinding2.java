/*
 * Binds an order-sheet screen whose ConstraintLayout root holds a toolbar, a RecyclerView, an
 * empty-state layout and a button, all handed to RecyclerToolbarBindingBase. mapBindings fills 5
 * slots, and dirtyFlags records a pending rebind under a lock on this object.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SmallSolidButton;

public final class OrderSheetBinding2 extends RecyclerToolbarBindingBase  {

    public static final SparseIntArray viewIndexById = new SparseIntArray();
    static {
        viewIndexById.put(R.id.toolbarView, 1);
        viewIndexById.put(R.id.orderSheetRecyclerView, 2);
        viewIndexById.put(R.id.emptyLayout, 3);
        viewIndexById.put(R.id.shopNowTextView, 4);
    }

    /**
     * -1 is nonzero, so pending work is reported from the moment the object exists.
     */
    public long dirtyFlags = -1L;

    public OrderSheetBinding2(View root) {
        this(root, mapBindings(null, root, 5, null, viewIndexById));
    }
    private OrderSheetBinding2(View root, Object[] bindings) {
        // Arguments are taken in superclass order: empty layout (slot 3), recycler (slot 2),
        // button (slot 4), toolbar (slot 1).
        super(null, root, (LinearLayout) bindings[3],(RecyclerView) bindings[2],(SmallSolidButton) bindings[4],(BeNXToolbarView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and asks for a rebind once the root is tagged.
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
