/*
 * Abstract base that keeps final references to a title text view and a content LinearLayout, both
 * set by the subclass constructor. The 0 passed to ViewDataBinding means no observable fields are
 * tracked.
 */
package app.databinding;

import android.view.View;

public abstract class TextLayoutBaseBinding extends androidx.databinding.ViewDataBinding  {

    public TextLayoutBaseBinding(Object _bindingComponent, View _root, 
            co.valmetro.evlera.widget.BeNXTextView titleTextView,
            android.widget.LinearLayout contentLayout) {
        super(0, _root, _bindingComponent);
        this.titleTextView = titleTextView;
        this.contentLayout = contentLayout;
    }

    public final co.valmetro.evlera.widget.BeNXTextView titleTextView;
    public final android.widget.LinearLayout contentLayout;

}
