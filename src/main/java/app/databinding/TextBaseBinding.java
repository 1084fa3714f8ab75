/*
 * Abstract base that keeps one final BeNXTextView reference, set by a subclass constructor, and
 * registers no observable fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class TextBaseBinding extends androidx.databinding.ViewDataBinding  {

    public TextBaseBinding(Object _bindingComponent, View _root, 
            co.valmetro.evlera.widget.BeNXTextView textView) {
        super(0, _root, _bindingComponent);
        this.textView = textView;
    }

    public final co.valmetro.evlera.widget.BeNXTextView textView;

}
