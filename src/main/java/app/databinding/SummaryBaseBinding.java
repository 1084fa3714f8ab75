package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class SummaryBaseBinding extends androidx.databinding.ViewDataBinding {

    public final BeNXTextView textView;

    public final BeNXTextView secondTextView;

    public final BeNXTextView thirdTextView;

    public final LinearLayoutCompat linearLayout;

    public final BeNXTextView fourthTextView;

    public final BeNXTextView fifthTextView;
    /** The same views under the names the return's refund box reads them by (cash, tax row). */
    public final BeNXTextView firstTextView;
    public final LinearLayoutCompat taxPriceLayout;
    /** The product amount and price rows under the names the return's refund box reads them by. */
    public final BeNXTextView quantityTextView;
    public final BeNXTextView priceTextView;

    /**
     * Five of the six parameters are BeNXTextView. Only linearLayout, fourth in order, is guarded
     * by its type.
     */
    public SummaryBaseBinding(Object obj, View view, BeNXTextView textView, BeNXTextView secondTextView, BeNXTextView thirdTextView, LinearLayoutCompat linearLayout, BeNXTextView fourthTextView, BeNXTextView fifthTextView) {
        super(0, view, obj);
        this.textView = textView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.linearLayout = linearLayout;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.firstTextView = textView;
        this.taxPriceLayout = linearLayout;
        this.quantityTextView = secondTextView;
        this.priceTextView = thirdTextView;
    }
}
