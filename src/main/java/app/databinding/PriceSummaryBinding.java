/*
 * Binds a price summary of product, cash, shipping and tax rows, a total row with background
 * views, a note text and a divider, handing fifteen views to OrderDetailBaseBinding. mapBindings
 * returns a 24-slot array laid out by viewsWithIds, and the private constructor picks slots from
 * it in the base constructor's order. No variables are bound, so dirtyFlags only shows whether
 * invalidateAll has requested a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class PriceSummaryBinding extends OrderDetailBaseBinding {

    /**
     * Slots are numbered 1 to 23 in layout order, and slot 0 is the root.
     */
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.startGuideLine, 1);
        sparseIntArray.put(R.id.endGuideLine, 2);
        sparseIntArray.put(R.id.titleTextView, 3);
        sparseIntArray.put(R.id.productPriceLayout, 4);
        sparseIntArray.put(R.id.productAmountTextView, 5);
        sparseIntArray.put(R.id.productPriceTextView, 6);
        sparseIntArray.put(R.id.cashPriceLayout, 7);
        sparseIntArray.put(R.id.cashAmountTextView, 8);
        sparseIntArray.put(R.id.cashPriceTextView, 9);
        sparseIntArray.put(R.id.shippingPriceLayout, 10);
        sparseIntArray.put(R.id.flowLayout, 11);
        sparseIntArray.put(R.id.deliveryTextView, 12);
        sparseIntArray.put(R.id.discountTextView, 13);
        sparseIntArray.put(R.id.shippingPriceTextView, 14);
        sparseIntArray.put(R.id.taxPriceLayout, 15);
        sparseIntArray.put(R.id.taxTextView, 16);
        sparseIntArray.put(R.id.taxPriceTextView, 17);
        sparseIntArray.put(R.id.totalPriceBackgroundView, 18);
        sparseIntArray.put(R.id.totalPriceBackgroundUnderLineView, 19);
        sparseIntArray.put(R.id.totalPaymentTextView, 20);
        sparseIntArray.put(R.id.totalPaymentPriceTextView, 21);
        sparseIntArray.put(R.id.earnedCashDescriptionTextView, 22);
        sparseIntArray.put(R.id.dividerView, 23);
    }

    public PriceSummaryBinding(View view) {
        // 24 is the 23 ids plus the root, so a new id would take slot 24 and this count would have
        // to rise to 25.
        this(null, view, mapBindings(null, view, 24, null, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // With nothing bound, this only resets dirtyFlags to 0.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private PriceSummaryBinding(Object obj, View view, Object[] objArr) {
        // Order follows OrderDetailBaseBinding's parameters, with ConstraintLayout rows and
        // BeNXTextView labels interleaved. Slots 23 and 19 are plain Views: the divider and the
        // total's underline. Many arguments share a type, so a wrong slot number still compiles
        // and shows the wrong view.
        super(obj, view, (ConstraintLayout) objArr[7], (BeNXTextView) objArr[9], (BeNXTextView) objArr[13], (View) objArr[23], (BeNXTextView) objArr[22], (BeNXTextView) objArr[5], (ConstraintLayout) objArr[4], (BeNXTextView) objArr[6], (ConstraintLayout) objArr[10], (BeNXTextView) objArr[14], (ConstraintLayout) objArr[15], (BeNXTextView) objArr[17], (BeNXTextView) objArr[21], (BeNXTextView) objArr[20], (View) objArr[19]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
