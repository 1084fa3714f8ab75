/*
 * Holds the three text views of a birthday layout as public final fields that the constructor sets
 * once, so screens reach them directly. The root view and obj go to ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class BirthdayBaseBinding extends ViewDataBinding {
    public final BeNXTextView birthdayTextView;
    public final BeNXTextView descriptionTextView;
    public final BeNXTextView labelTextView;

    public BirthdayBaseBinding(Object obj, View view, BeNXTextView birthdayTextView, BeNXTextView descriptionTextView, BeNXTextView labelTextView) {
        super(0, view, obj);
        this.birthdayTextView = birthdayTextView;
        this.descriptionTextView = descriptionTextView;
        this.labelTextView = labelTextView;
    }
}
