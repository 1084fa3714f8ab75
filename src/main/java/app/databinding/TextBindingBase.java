/*
 * Base for bindings with one text view, stored in a final field; its constructor takes the root
 * view first and obj last.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class TextBindingBase extends ViewDataBinding {

    public final BeNXTextView textView;

    public TextBindingBase(View view, BeNXTextView textView, Object obj) {
        super(0, view, obj);
        this.textView = textView;
    }
}
