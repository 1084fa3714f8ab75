/*
 * Exposes the detail reason input and the reason selector view of a cancel-reason layout, both as
 * fields and through getters that return those same instances.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXTextView;

public abstract class CancelReasonBinding extends ViewDataBinding {
    public final BeNXEditText detailReasonEditText;
    public final BeNXTextView selectReasonTextView;
    public CancelReasonBinding(Object component, View root, BeNXEditText detailReasonEditText
        , BeNXTextView selectReasonTextView) {
        // Zero observable fields; the views are fixed at construction.
        super(0, root, component);
        this.detailReasonEditText = detailReasonEditText;
        this.selectReasonTextView = selectReasonTextView;
    }

    // The names the order cancel's reason box reads its views by (view_my_order_cancel_reason_data).
    public BeNXEditText getEtCancelReason() { return detailReasonEditText; }
    /**
     * Despite its name, this returns the reason selector, the same object as selectReasonTextView.
     */
    public BeNXTextView getTabItemReturn() { return selectReasonTextView; }
}
