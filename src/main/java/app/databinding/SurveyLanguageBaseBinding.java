package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.e_2;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

/** Base of SurveyLanguageBinding: holds the views that the layout gives by id. */
public abstract class SurveyLanguageBaseBinding extends e_2 {
    public final SolidButton confirmTextView;
    public final BeNXTextView descriptionTextView;
    public final RadioGroup languageRadioGroup;
    public final AppCompatImageView surveyImageView;
    public final BeNXTextView titleTextView;
    public final BeNXToolbarView toolbarView;

    public SurveyLanguageBaseBinding(Object bindingComponent, View root, SolidButton confirmTextView, BeNXTextView descriptionTextView, RadioGroup languageRadioGroup, AppCompatImageView surveyImageView, BeNXTextView titleTextView, BeNXToolbarView toolbarView) {
        super(0, root, bindingComponent);
        this.confirmTextView = confirmTextView;
        this.descriptionTextView = descriptionTextView;
        this.languageRadioGroup = languageRadioGroup;
        this.surveyImageView = surveyImageView;
        this.titleTextView = titleTextView;
        this.toolbarView = toolbarView;
    }
}
