/*
 * Holds the nine views of a raffle survey screen, among them a scrolling survey area, an agreement
 * section, a caution block and a confirm button, as public final fields set once by the
 * constructor from what the SurveyBinding3 subclass passes.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;
import co.valmetro.weply.screen.common.view.DotDescriptionView;

/** Base of SurveyBinding3 (the raffle survey screen): holds the views that the layout gives by id. */
public abstract class RaffleSurveyBinding extends ViewDataBinding {
    public final BeNXTextView agreeTextView;
    public final LinearLayout agreementLayout;
    /**
     * Named as a layout but typed DotDescriptionView, so it is used through that view's own type
     * rather than as a plain container.
     */
    public final DotDescriptionView cautionLayout;
    public final SolidButton confirmTextView;
    public final BeNXTextView descriptionTextView;
    public final LinearLayout surveyLayout;
    public final NestedScrollView surveyScrollView;
    public final BeNXTextView titleTextView;
    public final BeNXToolbarView toolbarView;

    /**
     * Parameters follow the field order; several neighbouring ones share a type, so a misplaced
     * argument among them still compiles.
     */
    public RaffleSurveyBinding(Object bindingComponent, View root, BeNXTextView agreeTextView, LinearLayout agreementLayout, DotDescriptionView cautionLayout, SolidButton confirmTextView, BeNXTextView descriptionTextView, LinearLayout surveyLayout, NestedScrollView surveyScrollView, BeNXTextView titleTextView, BeNXToolbarView toolbarView) {
        super(0, root, bindingComponent);
        this.agreeTextView = agreeTextView;
        this.agreementLayout = agreementLayout;
        this.cautionLayout = cautionLayout;
        this.confirmTextView = confirmTextView;
        this.descriptionTextView = descriptionTextView;
        this.surveyLayout = surveyLayout;
        this.surveyScrollView = surveyScrollView;
        this.titleTextView = titleTextView;
        this.toolbarView = toolbarView;
    }
}
