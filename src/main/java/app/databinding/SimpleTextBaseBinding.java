/*
 * Keeps a BeNXTextView and a LinearLayout of a bound layout in final fields, which subclasses set
 * once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class SimpleTextBaseBinding extends androidx.databinding.ViewDataBinding {

    public final BeNXTextView textView;

    public final LinearLayout linearLayout;

    public SimpleTextBaseBinding(Object obj, View view, BeNXTextView textView, LinearLayout linearLayout) {
        super(0, view, obj);
        this.textView = textView;
        this.linearLayout = linearLayout;
    }
}
