package app.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;
import co.valmetro.evlera.widget.BeNXTextView;

/** Base of PriceSummaryBinding: holds the views that the layout gives by id. */
public abstract class PriceSummaryBaseBinding extends e_2 {
    public final ConstraintLayout cashPriceLayout;
    public final BeNXTextView cashPriceTextView;
    public final BeNXTextView discountTextView;
    public final View dividerView;
    public final BeNXTextView earnedCashDescriptionTextView;
    public final BeNXTextView productAmountTextView;
    public final ConstraintLayout productPriceLayout;
    public final BeNXTextView productPriceTextView;
    public final ConstraintLayout shippingPriceLayout;
    public final BeNXTextView shippingPriceTextView;
    public final ConstraintLayout taxPriceLayout;
    public final BeNXTextView taxPriceTextView;
    public final BeNXTextView totalPaymentPriceTextView;
    public final BeNXTextView totalPaymentTextView;
    public final View totalPriceBackgroundUnderLineView;

    public PriceSummaryBaseBinding(Object bindingComponent, View root, ConstraintLayout cashPriceLayout, BeNXTextView cashPriceTextView, BeNXTextView discountTextView, View dividerView, BeNXTextView earnedCashDescriptionTextView, BeNXTextView productAmountTextView, ConstraintLayout productPriceLayout, BeNXTextView productPriceTextView, ConstraintLayout shippingPriceLayout, BeNXTextView shippingPriceTextView, ConstraintLayout taxPriceLayout, BeNXTextView taxPriceTextView, BeNXTextView totalPaymentPriceTextView, BeNXTextView totalPaymentTextView, View totalPriceBackgroundUnderLineView) {
        super(0, root, bindingComponent);
        this.cashPriceLayout = cashPriceLayout;
        this.cashPriceTextView = cashPriceTextView;
        this.discountTextView = discountTextView;
        this.dividerView = dividerView;
        this.earnedCashDescriptionTextView = earnedCashDescriptionTextView;
        this.productAmountTextView = productAmountTextView;
        this.productPriceLayout = productPriceLayout;
        this.productPriceTextView = productPriceTextView;
        this.shippingPriceLayout = shippingPriceLayout;
        this.shippingPriceTextView = shippingPriceTextView;
        this.taxPriceLayout = taxPriceLayout;
        this.taxPriceTextView = taxPriceTextView;
        this.totalPaymentPriceTextView = totalPaymentPriceTextView;
        this.totalPaymentTextView = totalPaymentTextView;
        this.totalPriceBackgroundUnderLineView = totalPriceBackgroundUnderLineView;
    }
}
