/*
 * Base for bindings with a single text view, kept in the public final textView field that the
 * constructor sets from its argument.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class SingleTextBindingBase extends ViewDataBinding {

    public final BeNXTextView textView;

    public SingleTextBindingBase(Object obj, View view, BeNXTextView textView) {
        super(0, view, obj);
        this.textView = textView;
    }
}
