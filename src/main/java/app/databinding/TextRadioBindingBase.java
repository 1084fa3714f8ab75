/*
 * Base for bindings with two text views and a RadioGroup. The constructor stores them in public
 * final fields, with firstTextView and secondTextView in argument order, for subclasses and
 * callers to read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class TextRadioBindingBase extends ViewDataBinding {

    public final BeNXTextView firstTextView;
    public final BeNXTextView secondTextView;
    public final RadioGroup radioGroup;

    public TextRadioBindingBase(Object obj, View view,
                                   BeNXTextView firstTextView, BeNXTextView secondTextView, RadioGroup radioGroup) {
        super(0, view, obj);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.radioGroup = radioGroup;
    }
}
