/*
 * Keeps six views of a survey screen in final fields: a toolbar, an image, a title, two
 * description texts and confirmTextView, which is a SolidButton. Subclasses set each field once
 * through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public abstract class SurveyBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Typed SolidButton, so a subclass must cast its confirm slot to SolidButton.
     */
    public final SolidButton confirmTextView;

    public final BeNXTextView descriptionTextView;

    public final BeNXTextView surveyDescriptionTextView;

    public final AppCompatImageView surveyImageView;

    public final BeNXTextView titleTextView;

    public final BeNXToolbarView toolbarView;

    public SurveyBaseBinding(Object obj, View view, SolidButton confirmTextView, BeNXTextView descriptionTextView, BeNXTextView surveyDescriptionTextView, AppCompatImageView surveyImageView, BeNXTextView titleTextView, BeNXToolbarView toolbarView) {
        super(0, view, obj);
        this.confirmTextView = confirmTextView;
        this.descriptionTextView = descriptionTextView;
        this.surveyDescriptionTextView = surveyDescriptionTextView;
        this.surveyImageView = surveyImageView;
        this.titleTextView = titleTextView;
        this.toolbarView = toolbarView;
    }
}
