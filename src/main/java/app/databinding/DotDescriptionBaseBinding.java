/*
 * Abstract base that holds final references to a dot-description view and its title and
 * description text views, all given by a subclass constructor. Each is assigned once and never
 * changed by this class.
 */
package app.databinding;

import android.view.View;

public abstract class DotDescriptionBaseBinding extends androidx.databinding.ViewDataBinding  {

    public DotDescriptionBaseBinding(Object _bindingComponent, View _root, 
            co.valmetro.weply.screen.common.view.DotDescriptionView dotDescriptionView,
            co.valmetro.evlera.widget.BeNXTextView titleTextView,
            co.valmetro.evlera.widget.BeNXTextView descriptionTextView) {
        // The 0 passed to ViewDataBinding means this binding tracks no observable fields.
        super(0, _root, _bindingComponent);
        this.dotDescriptionView = dotDescriptionView;
        this.titleTextView = titleTextView;
        this.descriptionTextView = descriptionTextView;
    }

    public final co.valmetro.weply.screen.common.view.DotDescriptionView dotDescriptionView;
    public final co.valmetro.evlera.widget.BeNXTextView titleTextView;
    public final co.valmetro.evlera.widget.BeNXTextView descriptionTextView;

}
