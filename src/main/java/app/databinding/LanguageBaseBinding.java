package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public abstract class LanguageBaseBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final SolidButton confirmButton;
    public final BeNXTextView descriptionTextView;
    public final RadioGroup radioGroup;
    public final BeNXToolbarView toolbarView;
    public final BeNXTextView titleTextView;

    /**
     * Parameter order differs from the field order: the confirm button comes first and the toolbar
     * last. Title and description are both BeNXTextView, so swapping them still compiles.
     */
    public LanguageBaseBinding(Object obj, View view, SolidButton confirmButton, BeNXTextView titleTextView, RadioGroup radioGroup, AppCompatImageView imageView, BeNXTextView descriptionTextView, BeNXToolbarView toolbarView) {
        super(0, view, obj);
        this.confirmButton = confirmButton;
        this.titleTextView = titleTextView;
        this.radioGroup = radioGroup;
        this.imageView = imageView;
        this.descriptionTextView = descriptionTextView;
        this.toolbarView = toolbarView;
    }
}
