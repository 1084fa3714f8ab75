/*
 * Binds an order's product list layout and passes the order number text (slot 1) and the products
 * container (slot 4) to SimpleTextBaseBinding. The only state is a dirty flag, which construction
 * sets to 1 and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class OrderProductsBinding extends SimpleTextBaseBinding  {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.orderNumberTextView, 1);
        viewIds.put(R.id.dividerView, 2);
        viewIds.put(R.id.titleTextView, 3);
        viewIds.put(R.id.productsLayout, 4);
    }

    public OrderProductsBinding(View view) {
        // 5 slots: the root ConstraintLayout at 0, plus the four ids in viewIds.
        this(view, mapBindings(null, view, 5, null, viewIds));
    }

    private OrderProductsBinding(View view, Object[] objectArray) {
        super(null, view, (BeNXTextView)objectArray[1], (LinearLayout)objectArray[4]);
        ((ConstraintLayout)objectArray[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Called after the tags are set, so the binding can already be reached from its root when
        // the rebind is requested.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            long clean = 0L;
            long difference = flags - clean;
            boolean pending = difference != clean;
            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
