/*
 * Abstract base that holds a SolidButton, a LinearLayout and a toolbar view as public final
 * fields, all supplied by a subclass's constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public abstract class ToolbarButtonBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayout linearLayout;
    public final SolidButton solidButton;
    public final BeNXToolbarView toolbarView;

    /**
     * The parameters come button first, then layout, then toolbar, and the fields are assigned in
     * that order.
     */
    public ToolbarButtonBinding(Object bindingComponent, View root, SolidButton solidButton, LinearLayout linearLayout, BeNXToolbarView toolbarView) {
        super(0, root, bindingComponent);
        this.solidButton = solidButton;
        this.linearLayout = linearLayout;
        this.toolbarView = toolbarView;
    }
}
