/*
 * Holds one radio button as a final field for subclasses, with zero observable local fields passed
 * to the base class.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXRadioButton;

public abstract class RadioBaseBinding extends ViewDataBinding {
    public final BeNXRadioButton radioButton;
    public RadioBaseBinding(Object component, View root, BeNXRadioButton radioButton) {
        super(0, root, component);
        this.radioButton = radioButton;
    }
}
