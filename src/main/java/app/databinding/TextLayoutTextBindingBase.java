/*
 * Base for bindings made of a text view, a LinearLayout and a description text view. The
 * constructor copies its three view arguments into public final fields of the same names, which
 * cannot change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class TextLayoutTextBindingBase extends ViewDataBinding {

    public final BeNXTextView textView;
    public final LinearLayout layout;
    public final BeNXTextView descriptionTextView;

    public TextLayoutTextBindingBase(Object obj, View view,
                                        BeNXTextView textView, LinearLayout layout, BeNXTextView descriptionTextView) {
        super(0, view, obj);
        this.textView = textView;
        this.layout = layout;
        this.descriptionTextView = descriptionTextView;
    }
}
