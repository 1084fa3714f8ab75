/*
 * Binds a pre-order section whose root is a LinearLayout: slot 1 fills preOrderLayout, slot 3
 * fills productsLayout, and the delivery date text is only cast. Construction ends by tagging the
 * root with this binding and calling invalidateAll, which sets the flag that hasPendingBindings
 * reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class PreOrderBinding2 extends PreOrderBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.preOrderLayout, 1);
        viewIds.put(R.id.deliveryDateTextView, 2);
        viewIds.put(R.id.productsLayout, 3);
    }

    public PreOrderBinding2(View rootView) {
        // Four slots hold the root at 0 and the three ids at 1 to 3; productsLayout's index 3 is
        // the highest.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 4, null, viewIds));
    }

    private PreOrderBinding2(View rootView, Object[] bindings) {
        super(null, rootView, (LinearLayout) bindings[1], (LinearLayout) bindings[3]);
        this.dirtyFlags = -1;
        // Mapped view that is cast but not kept in a field
        BeNXTextView deliveryDateTextView = (BeNXTextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no variables to bind, a rebind consists only of resetting the flag to zero.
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
