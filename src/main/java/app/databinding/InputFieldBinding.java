/*
 * Holds the views of an input form: a title, a description, an edit text inside a layout, a
 * confirm button and a nested TextViewsBaseBinding stored as countInputBinding. The constructor
 * sets each of them once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.SolidButton;

public abstract class InputFieldBinding extends androidx.databinding.ViewDataBinding {

    public final SolidButton confirmButton;
    public final BeNXEditText inputEditText;
    public final TextViewsBaseBinding countInputBinding;
    public final BeNXTextView titleTextView;
    public final LinearLayout inputLayout;
    public final BeNXTextView descriptionTextView;

    public InputFieldBinding(Object obj, View view, SolidButton solidButton, BeNXEditText beNXEditText, TextViewsBaseBinding textViewsBaseBinding, BeNXTextView beNXTextView, LinearLayout linearLayout, BeNXTextView beNXTextView2) {
        // Passes 1 up, matching the single nested binding, countInputBinding; the bindings here
        // with no nested binding pass 0.
        super(1, view, obj);
        this.confirmButton = solidButton;
        this.inputEditText = beNXEditText;
        this.countInputBinding = textViewsBaseBinding;
        this.titleTextView = beNXTextView;
        this.inputLayout = linearLayout;
        this.descriptionTextView = beNXTextView2;
    }
}
