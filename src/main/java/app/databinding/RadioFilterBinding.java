/*
 * Holds a filter row's radio group and its description text. Both are set once in the constructor
 * alongside the ViewDataBinding root.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class RadioFilterBinding extends ViewDataBinding {
    public final BeNXTextView descriptionTextView;
    public final RadioGroup radioGroup;

    /**
     * The radio group comes before the description, the reverse of the field order.
     */
    public RadioFilterBinding(Object obj, View view, RadioGroup radioGroup2, BeNXTextView beNXTextView) {
        super(0, view, obj);
        this.radioGroup = radioGroup2;
        this.descriptionTextView = beNXTextView;
    }
}
