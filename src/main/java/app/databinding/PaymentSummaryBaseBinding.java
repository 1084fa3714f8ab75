/*
 * Abstract base that holds final references to three LinearLayouts, a request text view and a
 * tax-deductible ConstraintLayout from a payment-summary layout. A subclass constructor supplies
 * them. The 0 passed as the first ViewDataBinding argument registers no observable fields.
 */
package app.databinding;

import android.view.View;

public abstract class PaymentSummaryBaseBinding extends androidx.databinding.ViewDataBinding  {

    public PaymentSummaryBaseBinding(Object _bindingComponent, View _root, 
            android.widget.LinearLayout descriptionsLayout,
            android.widget.LinearLayout paymentMethodLayout,
            android.widget.LinearLayout paymentTopNoticeLayout,
            co.valmetro.evlera.widget.BeNXTextView requestTextView,
            androidx.constraintlayout.widget.ConstraintLayout taxDeductibleLayout) {
        super(0, _root, _bindingComponent);
        this.descriptionsLayout = descriptionsLayout;
        this.paymentMethodLayout = paymentMethodLayout;
        this.paymentTopNoticeLayout = paymentTopNoticeLayout;
        this.requestTextView = requestTextView;
        this.taxDeductibleLayout = taxDeductibleLayout;
    }

    /**
     * Assigned once in the constructor from whatever view the subclass casts out of its bindings
     * array.
     */
    public final android.widget.LinearLayout descriptionsLayout;
    public final android.widget.LinearLayout paymentMethodLayout;
    public final android.widget.LinearLayout paymentTopNoticeLayout;
    public final co.valmetro.evlera.widget.BeNXTextView requestTextView;
    public final androidx.constraintlayout.widget.ConstraintLayout taxDeductibleLayout;

}
