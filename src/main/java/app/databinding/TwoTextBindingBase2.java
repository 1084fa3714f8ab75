/*
 * Base for bindings holding two text views. The constructor assigns them to the public final
 * firstTextView and secondTextView fields in the order they are passed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class TwoTextBindingBase2 extends ViewDataBinding {

    public final BeNXTextView firstTextView;
    public final BeNXTextView secondTextView;

    public TwoTextBindingBase2(Object obj, View view,
                                     BeNXTextView firstTextView, BeNXTextView secondTextView) {
        super(0, view, obj);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
}
