package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import co.valmetro.evlera.widget.BeNXRadioButton;

/** Base of RadioButtonBinding: holds the views that the layout gives by id. */
public abstract class RadioButtonBindingBase extends ViewDataBinding {
    public final BeNXRadioButton radioButton;

    public RadioButtonBindingBase(Object bindingComponent, View root, BeNXRadioButton radioButton) {
        super(0, root, bindingComponent);
        this.radioButton = radioButton;
    }
}
