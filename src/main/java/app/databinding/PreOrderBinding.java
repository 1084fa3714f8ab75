/*
 * Pre-order binding over TwoSectionBinding. The constructor passes its three text views and two
 * LinearLayouts straight to the superclass, and viewIndexes assigns six layout ids to slots 1 to
 * 6. The dirtyFlags value is shared by three methods: invalidateAll sets it to 1 and requests a
 * rebind, executeBindings clears it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class PreOrderBinding extends TwoSectionBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts at the Java default of 0, so a fresh binding reports no pending bindings until
     * invalidateAll is called.
     */
    public long dirtyFlags;

    static {
        viewIndexes.put(R.id.preOrderLayout, 1);
        viewIndexes.put(R.id.preOrderStartTextView, 2);
        viewIndexes.put(R.id.deliveryDateTextView, 3);
        viewIndexes.put(R.id.totalInformationLayout, 4);
        viewIndexes.put(R.id.productAmountTextView, 5);
        viewIndexes.put(R.id.totalPriceTextView, 6);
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
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public PreOrderBinding(Object obj, View view, BeNXTextView firstTextView, LinearLayout firstLayout, BeNXTextView secondTextView, LinearLayout secondLayout, BeNXTextView thirdTextView) {
        super(obj, view, firstTextView, firstLayout, secondTextView, secondLayout, thirdTextView);
    }
}
