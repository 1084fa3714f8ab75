/*
 * Holds typed references to the views of the checkout summary layout so callers reach them without
 * lookups. Each child view is stored once in a final field, while the root view and obj go to
 * ViewDataBinding. A subclass finds the views and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.SmallSolidButton;

public abstract class CheckoutSummaryBinding extends ViewDataBinding {
    public final View dividerView;
    public final BeNXTextView invalidShippingCountryTextView;
    public final SmallSolidButton paymentTextView;
    public final LinearLayout salesLayout;
    public final BeNXTextView selectAllTextView;
    public final BeNXTextView totalPriceDescriptionTextView;
    public final BeNXTextView totalPriceTextView;

    /**
     * Parameter order differs from field order. The divider comes first, then the invalid-country
     * text, the payment button and the sales layout, and the select-all text only fifth. Callers
     * must follow this list, not the declarations.
     */
    public CheckoutSummaryBinding(Object obj, View view, View view2, BeNXTextView beNXTextView, SmallSolidButton smallSolidButton, LinearLayout linearLayout, BeNXTextView beNXTextView2, BeNXTextView beNXTextView3, BeNXTextView beNXTextView4) {
        super(0, view, obj);
        this.dividerView = view2;
        this.invalidShippingCountryTextView = beNXTextView;
        this.paymentTextView = smallSolidButton;
        this.salesLayout = linearLayout;
        this.selectAllTextView = beNXTextView2;
        this.totalPriceDescriptionTextView = beNXTextView3;
        this.totalPriceTextView = beNXTextView4;
    }
}
