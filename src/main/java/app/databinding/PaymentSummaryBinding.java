/*
 * Binds a payment-summary layout with a ConstraintLayout root. The public constructor lets
 * mapBindings collect 14 views by id. The private one passes five of them to
 * PaymentSummaryBaseBinding and casts the rest to check their types. invalidateAll() sets
 * dirtyFlags to 1 and schedules a rebind, and executeBindings() sets it back to 0 without touching
 * any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class PaymentSummaryBinding extends PaymentSummaryBaseBinding  {

    /**
     * Ids use slots 1 to 13, with the root at 0, so the constructor asks for 14 slots.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    static {
        viewIndexById.put(R.id.startGuideLine, 1);
        viewIndexById.put(R.id.endGuideLine, 2);
        viewIndexById.put(R.id.titleTextView, 3);
        viewIndexById.put(R.id.paymentTopNoticeLayout, 4);
        viewIndexById.put(R.id.paymentMethodLayout, 5);
        viewIndexById.put(R.id.paymentMethodDescriptionTextView, 6);
        viewIndexById.put(R.id.dividerView, 7);
        viewIndexById.put(R.id.taxDeductibleLayout, 8);
        viewIndexById.put(R.id.backgroundView, 9);
        viewIndexById.put(R.id.taxDeductionTextView, 10);
        viewIndexById.put(R.id.descriptionsLayout, 11);
        viewIndexById.put(R.id.underLineView, 12);
        viewIndexById.put(R.id.requestTextView, 13);
    }

    public long dirtyFlags = -1L;

    public PaymentSummaryBinding(View root) {
        // The two nulls are the binding component and the included-layout table, so no included
        // layouts are mapped.
        this(root, mapBindings(null, root, 14, null, viewIndexById));
    }
    private PaymentSummaryBinding(View root, Object[] bindings) {
        // Superclass order is descriptions (slot 11), payment method (slot 5), top notice (slot
        // 4), request text (slot 13), then tax-deductible layout (slot 8).
        super(null, root, (LinearLayout) bindings[11], (LinearLayout) bindings[5], (LinearLayout) bindings[4], (BeNXTextView) bindings[13], (ConstraintLayout) bindings[8]);
        // Views without a field are only type-checked
        View backgroundView = (View) bindings[9];
        LinearLayout descriptionsLayout = (LinearLayout) bindings[11];
        View dividerView = (View) bindings[7];
        Guideline endGuideLine = (Guideline) bindings[2];
        BeNXTextView paymentMethodDescriptionTextView = (BeNXTextView) bindings[6];
        LinearLayout paymentMethodLayout = (LinearLayout) bindings[5];
        LinearLayout paymentTopNoticeLayout = (LinearLayout) bindings[4];
        BeNXTextView requestTextView = (BeNXTextView) bindings[13];
        Guideline startGuideLine = (Guideline) bindings[1];
        ConstraintLayout taxDeductibleLayout = (ConstraintLayout) bindings[8];
        BeNXTextView taxDeductionTextView = (BeNXTextView) bindings[10];
        BeNXTextView titleTextView = (BeNXTextView) bindings[3];
        View underLineView = (View) bindings[12];

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after the root tag is set. It sets dirtyFlags to 1 and then calls requestRebind().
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
            // Any nonzero value counts as pending, including the initial -1 and the 1 set by
            // invalidateAll().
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
