/*
 * Abstract base that holds a DotDescriptionView and a text view as public final fields; subclasses
 * locate both views and pass them in, and the root and binding component go on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import co.valmetro.weply.screen.common.view.DotDescriptionView;
import co.valmetro.evlera.widget.BeNXTextView;

public abstract class DotDescriptionTextBinding extends androidx.databinding.ViewDataBinding {
    public final DotDescriptionView dotDescriptionView;
    public final BeNXTextView textView;

    public DotDescriptionTextBinding(Object bindingComponent, View root, DotDescriptionView dotDescriptionView, BeNXTextView textView) {
        super(0, root, bindingComponent);
        this.dotDescriptionView = dotDescriptionView;
        this.textView = textView;
    }
}
