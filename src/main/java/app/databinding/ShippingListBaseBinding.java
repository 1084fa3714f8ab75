package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public abstract class ShippingListBaseBinding extends ViewDataBinding {
    public final SolidButton confirmButton;
    public final BeNXTextView descriptionTextView;
    public final BeNXTextView primaryTextView;
    public final BeNXTextView secondaryTextView;
    public final LinearLayout shippingLayout;
    public final BeNXToolbarView toolbarView;
    /**
     * The constructor takes descriptionTextView before confirmButton, the reverse of the field
     * order. Callers must follow the parameter order.
     */
    public ShippingListBaseBinding(Object component, View root, BeNXTextView descriptionTextView
        , SolidButton confirmButton
        , BeNXTextView primaryTextView
        , BeNXTextView secondaryTextView
        , LinearLayout shippingLayout
        , BeNXToolbarView toolbarView) {
        super(0, root, component);
        this.descriptionTextView = descriptionTextView;
        this.confirmButton = confirmButton;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
        this.shippingLayout = shippingLayout;
        this.toolbarView = toolbarView;
    }
}
