/*
 * Keeps three BeNXTextViews and a LinearLayout of a bound layout in final fields. The constructor
 * takes the LinearLayout second, between the first and second text views, so subclasses must pass
 * the views in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class TextRowBaseBinding extends androidx.databinding.ViewDataBinding {

    public final BeNXTextView textView;

    public final LinearLayout linearLayout;

    public final BeNXTextView secondTextView;

    public final BeNXTextView thirdTextView;

    public TextRowBaseBinding(Object obj, View view, BeNXTextView textView, LinearLayout linearLayout, BeNXTextView secondTextView, BeNXTextView thirdTextView) {
        super(0, view, obj);
        this.textView = textView;
        this.linearLayout = linearLayout;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }
}
