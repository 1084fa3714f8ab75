package app.databinding;

import android.view.View;

import co.valmetro.evlera.widget.BeNXTextView;

/**
 * Three text views with no nested binding, hence the 0 passed up.
 */
public abstract class ThreeTextViewBinding extends androidx.databinding.ViewDataBinding {

    public final BeNXTextView firstTextView;
    public final BeNXTextView secondTextView;
    public final BeNXTextView thirdTextView;

    /**
     * All parameters share one type, so only their position decides which field each one fills.
     */
    public ThreeTextViewBinding(Object obj, View view, BeNXTextView beNXTextView, BeNXTextView beNXTextView2, BeNXTextView beNXTextView3) {
        super(0, view, obj);
        this.firstTextView = beNXTextView;
        this.secondTextView = beNXTextView2;
        this.thirdTextView = beNXTextView3;
    }

    // The third view under the name the address rows read it by (their zip code).
    public BeNXTextView getZipCodeTextView() { return thirdTextView; }
}
