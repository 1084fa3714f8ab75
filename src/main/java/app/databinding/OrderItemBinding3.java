/*
 * Binds an order row: an order number text and a products container go to the base class, while a
 * divider and a title text are cast from their slots. A long dirty flag under the instance lock
 * tracks whether a rebind is pending, and executeBindings only clears it because the layout has no
 * bound expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class OrderItemBinding3 extends TextLayoutBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.orderNumberTextView, 1);
        viewIds.put(R.id.dividerView, 2);
        viewIds.put(R.id.titleTextView, 3);
        viewIds.put(R.id.productsLayout, 4);
    }

    public OrderItemBinding3(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 5, null, viewIds));
    }

    private OrderItemBinding3(View rootView, Object[] bindings) {
        // The arguments are slot 1 and then slot 4; slots 2 and 3 are cast below.
        super(null, rootView, (BeNXTextView) bindings[1], (LinearLayout) bindings[4]);
        this.dirtyFlags = -1;
        // Mapped views that are cast but not kept in fields
        View dividerView = (View) bindings[2];
        BeNXTextView titleTextView = (BeNXTextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
}
