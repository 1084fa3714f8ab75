/*
 * Holds two text views for a layout binding; unlike the other base bindings, this constructor
 * takes the component object last, after the views.
 */
package app.databinding;

import android.view.View;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class TextPairBindingBase extends androidx.databinding.ViewDataBinding {

    public final BeNXTextView firstTextView;
    public final BeNXTextView secondTextView;

    public TextPairBindingBase(View view, BeNXTextView firstTextView, BeNXTextView secondTextView, Object object) {
        super(0, view, object);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
}
