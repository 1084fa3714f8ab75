/*
 * Abstract binding for a language selection screen. It keeps a toolbar, an image, title and
 * description texts, a radio group and a confirm button as public final fields, each assigned once
 * by the constructor. Because descriptionTextView and titleTextView share a type, swapping those
 * two arguments compiles and puts each view in the other's field.
 */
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
     * last.
     */
    public LanguageBaseBinding(Object obj, View view, SolidButton confirmButton, BeNXTextView descriptionTextView, RadioGroup radioGroup, AppCompatImageView imageView, BeNXTextView titleTextView, BeNXToolbarView toolbarView) {
        super(0, view, obj);
        this.confirmButton = confirmButton;
        this.descriptionTextView = descriptionTextView;
        this.radioGroup = radioGroup;
        this.imageView = imageView;
        this.titleTextView = titleTextView;
        this.toolbarView = toolbarView;
    }
}
