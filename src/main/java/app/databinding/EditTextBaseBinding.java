/*
 * Abstract base that holds final references to an input edit text, its title text and its error
 * text, all supplied by a subclass constructor. The 0 passed to ViewDataBinding registers no
 * observable fields.
 */
package app.databinding;

import android.view.View;

public abstract class EditTextBaseBinding extends androidx.databinding.ViewDataBinding  {

    public EditTextBaseBinding(Object _bindingComponent, View _root, 
            co.valmetro.evlera.widget.BeNXEditText inputEditText,
            co.valmetro.evlera.widget.BeNXTextView titleTextView,
            co.valmetro.evlera.widget.BeNXTextView errorTextView) {
        super(0, _root, _bindingComponent);
        this.inputEditText = inputEditText;
        this.titleTextView = titleTextView;
        this.errorTextView = errorTextView;
    }

    public final co.valmetro.evlera.widget.BeNXEditText inputEditText;
    public final co.valmetro.evlera.widget.BeNXTextView titleTextView;
    public final co.valmetro.evlera.widget.BeNXTextView errorTextView;

}
