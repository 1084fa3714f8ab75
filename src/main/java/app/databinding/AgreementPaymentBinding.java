/*
 * Finds nine views in a layout whose root is a ConstraintLayout and passes six of them to the
 * superclass as typed fields. The public constructor runs mapBindings with the static id-to-slot
 * table and a count of 9, then the private constructor casts each slot; the two Guideline slots
 * are cast but not stored. dirtyFlags is the only state the methods share: invalidateAll sets it
 * to 1 and requests a rebind, executeBindings resets it to 0 and binds nothing, and
 * hasPendingBindings tests it for non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.common.view.DotDescriptionView;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.SolidButton;

public final class AgreementPaymentBinding extends PaymentBinding {

    /**
     * Slots 1 and 2 are guidelines with no field; slots 3 to 8 feed the superclass.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.startGuideLine, 1);
        sparseIntArray.put(R.id.endGuideLine, 2);
        sparseIntArray.put(R.id.titleTextView, 3);
        sparseIntArray.put(R.id.cautionLayout, 4);
        sparseIntArray.put(R.id.cautionDivider, 5);
        sparseIntArray.put(R.id.agreementLayout, 6);
        sparseIntArray.put(R.id.agreeTextView, 7);
        sparseIntArray.put(R.id.paymentTextView, 8);
    }

    public AgreementPaymentBinding(View view) {
        // A count of 9 covers slot 0 for the root plus the eight ids mapped to slots 1 through 8.
        this(view, mapBindings(null, view, 9, null, viewsWithIds));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // In ViewDataBinding, requestRebind schedules a later executeBindings pass, and that pass
        // is what sets the flag back to 0.
        requestRebind();
    }

    private AgreementPaymentBinding(View root, Object[] bindings) {
        // The casts follow the superclass parameter order: agreeTextView from slot 7 comes first
        // and titleTextView from slot 3 comes last.
        super(null, root, (BeNXTextView) bindings[7], (LinearLayout) bindings[6], (View) bindings[5], (DotDescriptionView) bindings[4], (SolidButton) bindings[8], (BeNXTextView) bindings[3]);
        // This value is replaced by 1 when invalidateAll() runs below.
        this.dirtyFlags = -1;
        // Views without a binding field are still type-checked
        Guideline endGuideLine = (Guideline) bindings[2];
        Guideline startGuideLine = (Guideline) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The tag is set before invalidateAll, so the binding can already be reached from the root
        // when the rebind is requested.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
