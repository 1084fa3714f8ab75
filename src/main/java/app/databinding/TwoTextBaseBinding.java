/*
 * Abstract binding that stores a first and a second text view as public final fields set once in
 * the constructor. Both share a type, so passing them in reverse compiles and just swaps which
 * field holds which view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class TwoTextBaseBinding extends ViewDataBinding {
    public final BeNXTextView firstTextView;
    public final BeNXTextView secondTextView;

    public TwoTextBaseBinding(Object obj, View view, BeNXTextView firstTextView, BeNXTextView secondTextView) {
        super(0, view, obj);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
}
