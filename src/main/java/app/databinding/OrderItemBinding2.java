/*
 * Binds an order-item layout rooted in a ConstraintLayout and passes the order-number text view
 * and the products LinearLayout to TextLayoutBindingBase. mapBindings fills 5 slots. dirtyFlags
 * marks a pending rebind: invalidateAll() sets it to 1 and executeBindings() clears it to 0, each
 * under a lock on this object.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class OrderItemBinding2 extends TextLayoutBindingBase  {

    /**
     * Slots 1 to 4, plus the root in slot 0, give the count of 5. A new id needs its own index and
     * a larger count.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    static {
        viewIndexById.put(R.id.orderNumberTextView, 1);
        viewIndexById.put(R.id.dividerView, 2);
        viewIndexById.put(R.id.titleTextView, 3);
        viewIndexById.put(R.id.productsLayout, 4);
    }

    public long dirtyFlags = -1L;

    public OrderItemBinding2(View root) {
        this(root, mapBindings(null, root, 5, null, viewIndexById));
    }
    private OrderItemBinding2(View root, Object[] bindings) {
        // Only slot 1 (orderNumberTextView) and slot 4 (productsLayout) reach the superclass;
        // slots 2 and 3 are cast below.
        super(null, root, (BeNXTextView) bindings[1], (LinearLayout) bindings[4]);
        // Views without a field are only type-checked
        View dividerView = (View) bindings[2];
        BeNXTextView orderNumberTextView = (BeNXTextView) bindings[1];
        LinearLayout productsLayout = (LinearLayout) bindings[4];
        BeNXTextView titleTextView = (BeNXTextView) bindings[3];

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last, after the root tag points at this binding. It sets dirtyFlags to 1 and then
        // calls requestRebind().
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
