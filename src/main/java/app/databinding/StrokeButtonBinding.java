/*
 * Abstract base that holds a LinearLayout, a StrokeButton and two text views, one primary and one
 * secondary, as public final fields, all passed in by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.StrokeButton;

public abstract class StrokeButtonBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayout linearLayout;
    public final BeNXTextView primaryTextView;
    public final BeNXTextView secondaryTextView;
    public final StrokeButton strokeButton;

    /**
     * The parameter order (primary text, secondary text, layout, button) differs from the field
     * order, so subclass calls must follow this signature.
     */
    public StrokeButtonBinding(Object bindingComponent, View root, BeNXTextView primaryTextView, BeNXTextView secondaryTextView, LinearLayout linearLayout, StrokeButton strokeButton) {
        super(0, root, bindingComponent);
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
        this.linearLayout = linearLayout;
        this.strokeButton = strokeButton;
    }
}
