/*
 * Holds a toolbar screen's action button, description list, container, title and price texts as
 * final fields, set once from views the subclass has found.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import co.valmetro.weply.screen.common.view.DotDescriptionView;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.StrokeButton;

public abstract class ToolbarActionBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * Each field keeps the reference passed in, so getDetailDescriptionView returns the same
     * object as descriptionView.
     */
    public final StrokeButton actionButton;
    public final DotDescriptionView descriptionView;
    public final LinearLayout containerLayout;
    public final BeNXTextView titleView;
    public final BeNXTextView priceView;
    public final BeNXToolbarView toolbarView;

    public ToolbarActionBindingBase(Object object, View view, StrokeButton actionButton, DotDescriptionView descriptionView, LinearLayout containerLayout, BeNXTextView titleView, BeNXTextView priceView, BeNXToolbarView toolbarView) {
        // The root view and component object go to ViewDataBinding first. Fields are stored as
        // given, with no null checks.
        super(0, view, object);
        this.actionButton = actionButton;
        this.descriptionView = descriptionView;
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.priceView = priceView;
        this.toolbarView = toolbarView;
    }

    // The name the membership cancel screen reads its caution lines by (activity_cancel_membership_data).
    public DotDescriptionView getDetailDescriptionView() { return descriptionView; }
}
