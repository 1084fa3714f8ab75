/*
 * Finds the checkout summary views in an inflated layout and hands them to CheckoutSummaryBinding.
 * A static table maps each view id to an array slot. mapBindings fills an eight-slot array from
 * it, with the root at slot 0, and the private constructor casts each slot into the superclass.
 * The dirty flag only records whether a rebind is pending, because executeBindings writes nothing
 * to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.SmallSolidButton;

public final class CheckoutSummaryBindingImpl extends CheckoutSummaryBinding {
    /**
     * Uses slots 1 to 7. Slot 0 is the root, which is why mapBindings is asked for 8.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    /**
     * Starts at -1 so hasPendingBindings answers true before the constructor's invalidateAll runs.
     * Afterwards 1 means a rebind was requested and 0 means none is pending.
     */
    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.selectAllTextView, 1);
        viewIndexes.put(R.id.invalidShippingCountryTextView, 2);
        viewIndexes.put(R.id.salesLayout, 3);
        viewIndexes.put(R.id.totalPriceDescriptionTextView, 4);
        viewIndexes.put(R.id.totalPriceTextView, 5);
        viewIndexes.put(R.id.paymentTextView, 6);
        viewIndexes.put(R.id.dividerView, 7);
    }

    public CheckoutSummaryBindingImpl(View view) {
        this(view, mapBindings(null, view, 8, null, viewIndexes));
    }

    private CheckoutSummaryBindingImpl(View view, Object[] objArr) {
        // Casts follow the table: slot 7 is the divider, 2 the invalid-country text, 6 the payment
        // button and 3 the sales layout. Changing an id's slot means changing both places.
        super((Object) null, view, (View) objArr[7], (BeNXTextView) objArr[2], (SmallSolidButton) objArr[6], (LinearLayout) objArr[3], (BeNXTextView) objArr[1], (BeNXTextView) objArr[4], (BeNXTextView) objArr[5]);
        ((LinearLayoutCompat) objArr[0]).setTag(null);
        // Lets the binding be fetched back from its root view.
        view.setTag(R.id.dataBinding, this);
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
