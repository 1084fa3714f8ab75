/*
 * Abstract binding for a payment panel. It holds a title, a description, a dot description view, a
 * divider, a confirm button and the button layout as final fields. A subclass supplies the views,
 * and this class only stores them.
 */
package app.databinding;

import android.view.View;

public abstract class PaymentBinding extends androidx.databinding.ViewDataBinding {

    public final co.valmetro.evlera.widget.BeNXTextView titleTextView;
    public final android.widget.LinearLayout buttonLayout;
    public final View dividerView;
    public final co.valmetro.weply.screen.common.view.DotDescriptionView dotDescriptionView;
    public final co.valmetro.evlera.widget.SolidButton confirmButton;
    public final co.valmetro.evlera.widget.BeNXTextView descriptionTextView;

    public PaymentBinding(Object localBindingComponent, View root,
        co.valmetro.evlera.widget.BeNXTextView titleTextView, android.widget.LinearLayout buttonLayout,
        View dividerView, co.valmetro.weply.screen.common.view.DotDescriptionView dotDescriptionView,
        co.valmetro.evlera.widget.SolidButton confirmButton,
        co.valmetro.evlera.widget.BeNXTextView descriptionTextView) {
        // The views are kept after the base constructor runs. Five of the six parameters are View
        // subtypes that callers can easily confuse, so arguments must follow the declared order.
        super(0, root, localBindingComponent);
        this.titleTextView = titleTextView;
        this.buttonLayout = buttonLayout;
        this.dividerView = dividerView;
        this.dotDescriptionView = dotDescriptionView;
        this.confirmButton = confirmButton;
        this.descriptionTextView = descriptionTextView;
    }
}
