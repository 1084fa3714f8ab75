/*
 * A base binding that keeps the single check box view given to its constructor as a final field.
 */
package app.databinding;

import android.view.View;

import co.valmetro.evlera.widget.BeNXCheckBoxView;

public abstract class CheckBoxViewBinding extends androidx.databinding.ViewDataBinding {
    public final BeNXCheckBoxView checkBoxView;

    public CheckBoxViewBinding(Object obj, View view, BeNXCheckBoxView beNXCheckBoxView) {
        super(0, view, obj);
        this.checkBoxView = beNXCheckBoxView;
    }
}
