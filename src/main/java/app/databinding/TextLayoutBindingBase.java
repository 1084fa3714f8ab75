package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class TextLayoutBindingBase extends ViewDataBinding {

    public final BeNXTextView textView;
    public final LinearLayout layout;
    /** The same layout under the name the return's item list reads it by. */
    public final LinearLayout itemsLayout;

    /**
     * Final fields set once here; obj comes first, then view, then the two widgets.
     */
    public TextLayoutBindingBase(Object obj, View view, BeNXTextView textView, LinearLayout layout) {
        super(0, view, obj);
        this.textView = textView;
        this.layout = layout;
        this.itemsLayout = layout;
    }
}
