/*
 * Abstract binding that keeps an edit text and its hint text view in final fields, each set once
 * by the constructor from the views a subclass passes in.
 */
package app.databinding;

import android.view.View;

public abstract class EditTextBaseBinding2 extends androidx.databinding.ViewDataBinding {

    public final co.valmetro.evlera.widget.BeNXEditText editText;

    public final co.valmetro.evlera.widget.BeNXTextView hintTextView;

    public EditTextBaseBinding2(Object _bindingComponent, View _root
        , co.valmetro.evlera.widget.BeNXEditText editText
        , co.valmetro.evlera.widget.BeNXTextView hintTextView
    ) {
        super(0, _root, _bindingComponent);
        this.editText = editText;
        this.hintTextView = hintTextView;
    }

}
