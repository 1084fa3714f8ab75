/*
 * Abstract view binding that holds final references to a button, a content LinearLayout and a
 * toolbar view, all handed in by a subclass constructor.
 */
package app.databinding;

import android.view.View;

public abstract class ButtonToolbarBaseBinding extends androidx.databinding.ViewDataBinding  {

    public ButtonToolbarBaseBinding(Object _bindingComponent, View _root, 
            co.valmetro.evlera.widget.SolidButton button,
            android.widget.LinearLayout contentLayout,
            co.valmetro.evlera.widget.BeNXToolbarView toolbarView) {
        // The 0 passed to ViewDataBinding means this binding tracks no observable fields.
        super(0, _root, _bindingComponent);
        this.button = button;
        this.contentLayout = contentLayout;
        this.toolbarView = toolbarView;
    }

    public final co.valmetro.evlera.widget.SolidButton button;
    public final android.widget.LinearLayout contentLayout;
    public final co.valmetro.evlera.widget.BeNXToolbarView toolbarView;

}
