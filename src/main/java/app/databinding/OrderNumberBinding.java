/*
 * Binding for an order number row. mapBindings fills a four-slot array, slot 0 is the root
 * ConstraintLayout, and the order number and title text views from slots 1 and 3 go to
 * TwoTextBindingBase. dirtyFlags marks a pending rebind: invalidateAll() sets it to 1 and
 * executeBindings() clears it, with no view updated in between.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class OrderNumberBinding extends TwoTextBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    // Collects the layout's views by their index before handing them to the base binding
    public OrderNumberBinding(View view) {
        this(view, mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private OrderNumberBinding(View view, Object[] bindings) {
        this(null, view, (BeNXTextView) bindings[1], (BeNXTextView) bindings[3], (View) bindings[2], (ConstraintLayout) bindings[0]);
    }

    private OrderNumberBinding(Object obj, View view, BeNXTextView beNXTextView, BeNXTextView beNXTextView2, View view2, ConstraintLayout constraintLayout) {
        // TwoTextBindingBase takes the root view first and the object last, unlike the super calls
        // in the other bindings here, which put the object first.
        super(view, beNXTextView, beNXTextView2, obj);
        // The -1 lasts only until invalidateAll() at the end of the constructor replaces it with
        // 1.
        this.dirtyFlags = -1;
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Runs once both tags are set, leaving a rebind pending until executeBindings() runs.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.orderNumberTextView, 1);
        sViewsWithIds.put(R.id.dividerView, 2);
        sViewsWithIds.put(R.id.titleTextView, 3);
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
