/*
 * Abstract binding base that keeps the six views a subclass passes in as public final fields, so
 * callers reach them directly. The constructor forwards 0, the root view and parent to
 * ViewDataBinding first, then assigns each field once. Its parameter order (button, title, radio
 * group, icon, description, toolbar) differs from the field order, so subclasses must pass
 * arguments by parameter position.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;

import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public abstract class RadioBinding extends androidx.databinding.ViewDataBinding {

    public final SolidButton confirmButton;
    public final BeNXTextView descriptionTextView;
    public final AppCompatImageView iconImageView;
    public final RadioGroup radioGroup;
    public final BeNXTextView titleTextView;
    public final BeNXToolbarView toolbarView;

    public RadioBinding(Object parent, View contentView, SolidButton confirmButton, BeNXTextView titleTextView, RadioGroup radioGroup, AppCompatImageView iconImageView, BeNXTextView descriptionTextView, BeNXToolbarView toolbarView) {
        super(0, contentView, parent);
        this.confirmButton = confirmButton;
        this.titleTextView = titleTextView;
        this.radioGroup = radioGroup;
        this.iconImageView = iconImageView;
        this.descriptionTextView = descriptionTextView;
        this.toolbarView = toolbarView;
    }
}
