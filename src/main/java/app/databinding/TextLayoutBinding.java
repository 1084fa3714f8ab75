/*
 * Holds a title text view, a description text view and a LinearLayout, set once by the
 * constructor. The layout comes between the two text views in the argument list, matching the
 * field order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class TextLayoutBinding extends androidx.databinding.ViewDataBinding {

    public final BeNXTextView titleTextView;
    public final LinearLayout layout;
    public final BeNXTextView descriptionTextView;

    public TextLayoutBinding(Object obj, View view, BeNXTextView beNXTextView, LinearLayout linearLayout, BeNXTextView beNXTextView2) {
        super(0, view, obj);
        this.titleTextView = beNXTextView;
        this.layout = linearLayout;
        this.descriptionTextView = beNXTextView2;
    }
}
