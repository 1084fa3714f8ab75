/*
 * Locates the exchange order views in an inflated layout and hands them to ExchangeOrderBinding.
 * The static table maps ids to slots, mapBindings returns an eight-slot array with the root in
 * slot 0, and the private constructor casts the slots into the superclass. The dirty flag is set
 * to 1 by invalidateAll and cleared by executeBindings, which changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.common.view.DotDescriptionView;
import co.valmetro.weply.screen.my.orders.exchange_order.state3.view.ExchangeAddressView;
import co.valmetro.weply.screen.my.orders.exchange_order.state3.view.ExchangeReasonView;
import co.valmetro.weply.screen.my.orders.exchange_order.view.ExchangeItemsView;
import co.valmetro.evlera.widget.SolidButton;

public final class ExchangeOrderBindingImpl extends ExchangeOrderBinding {
    /**
     * Each id's number is its slot in the array that mapBindings returns.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    /**
     * Starts at -1, all bits set, so a pending rebind is reported before the first invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.exchangeItemsView, 1);
        viewIndexes.put(R.id.exchangeReasonView, 2);
        viewIndexes.put(R.id.exchangeAddressView, 3);
        viewIndexes.put(R.id.precautionLayout, 4);
        viewIndexes.put(R.id.titleTextView, 5);
        viewIndexes.put(R.id.cautionDescriptionView, 6);
        viewIndexes.put(R.id.confirmTextView, 7);
    }

    public ExchangeOrderBindingImpl(View view) {
        // Asks for 8 slots: the seven table entries plus the root at 0.
        this(view, mapBindings(null, view, 8, null, viewIndexes));
    }

    private ExchangeOrderBindingImpl(View view, Object[] objArr) {
        // The confirmButton field takes slot 7, found under the confirmTextView id, and the
        // caution view takes slot 6. Table ids and field names need not match, so check the table
        // before renaming either.
        super((Object) null, view, (DotDescriptionView) objArr[6], (SolidButton) objArr[7], (ExchangeAddressView) objArr[3], (ExchangeItemsView) objArr[1], (ExchangeReasonView) objArr[2], (LinearLayout) objArr[4]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Must run after setTag so a rebind can be requested for a binding that is already
        // attached to its root.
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
