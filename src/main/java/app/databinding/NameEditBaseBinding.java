/*
 * Holds the views of a two-part name entry form, each part with an edit text, a label and an error
 * text, plus a description and the containing LinearLayout. The constructor stores whatever a
 * subclass passes, and three getters return the labels and the layout under other names.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXTextView;

/** Base of NameBinding: holds the views that the layout gives by id. */
public abstract class NameEditBaseBinding extends ViewDataBinding {
    public final BeNXEditText bottomNameEditText;
    public final BeNXTextView bottomNameErrorText;
    public final BeNXTextView bottomNameTextView;
    public final BeNXTextView descriptionTextView;
    public final LinearLayout rootLayout;
    public final BeNXEditText topNameEditText;
    public final BeNXTextView topNameErrorText;
    public final BeNXTextView topNameTextView;

    /**
     * The two BeNXEditTexts and five BeNXTextViews can be swapped without a compile error. A
     * subclass must therefore pass them as declared: the bottom views first, then the description
     * and layout, and the top views last.
     */
    public NameEditBaseBinding(Object bindingComponent, View root, BeNXEditText bottomNameEditText, BeNXTextView bottomNameErrorText, BeNXTextView bottomNameTextView, BeNXTextView descriptionTextView, LinearLayout rootLayout, BeNXEditText topNameEditText, BeNXTextView topNameErrorText, BeNXTextView topNameTextView) {
        super(0, root, bindingComponent);
        this.bottomNameEditText = bottomNameEditText;
        this.bottomNameErrorText = bottomNameErrorText;
        this.bottomNameTextView = bottomNameTextView;
        this.descriptionTextView = descriptionTextView;
        this.rootLayout = rootLayout;
        this.topNameEditText = topNameEditText;
        this.topNameErrorText = topNameErrorText;
        this.topNameTextView = topNameTextView;
    }

    /** The names NameView and its listeners give the labels and the layout. */
    public BeNXTextView getTopNameLabel() {
        return topNameTextView;
    }

    /**
     * Returns the same object as the bottomNameTextView field.
     */
    public BeNXTextView getBottomNameLabel() {
        return bottomNameTextView;
    }

    public LinearLayout getNameLayout() {
        return rootLayout;
    }
}
