/*
 * Keeps eight shipping-address views as public final fields that a subclass constructor supplies
 * once, so screens read them as fields rather than looking them up by id. Nothing here binds data;
 * the rest of the binding behaviour comes from ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import co.valmetro.evlera.widget.BeNXTextView;

/** Base of ShopCheckoutShippingAddressBinding: holds the views that the layout gives by id. */
public abstract class AddressBaseBinding extends ViewDataBinding {
    public final BeNXTextView addressTextView;
    public final LinearLayout cautionLayout;
    public final BeNXTextView changeTextView;
    /**
     * A ConstraintLayout Group: visibility set on it reaches every view it references, so one call
     * shows or hides them together.
     */
    public final Group informationGroup;
    public final BeNXTextView nameTextView;
    public final BeNXTextView phoneNumberTextView;
    public final BeNXTextView registerTextView;
    public final BeNXTextView shippingUnavailableTextView;

    /**
     * Arguments are positional and seven of them are BeNXTextView, so a subclass that swaps two,
     * such as nameTextView and phoneNumberTextView, still compiles but crosses the fields.
     */
    public AddressBaseBinding(Object bindingComponent, View root, BeNXTextView addressTextView, LinearLayout cautionLayout, BeNXTextView changeTextView, Group informationGroup, BeNXTextView nameTextView, BeNXTextView phoneNumberTextView, BeNXTextView registerTextView, BeNXTextView shippingUnavailableTextView) {
        super(0, root, bindingComponent);
        this.addressTextView = addressTextView;
        this.cautionLayout = cautionLayout;
        this.changeTextView = changeTextView;
        this.informationGroup = informationGroup;
        this.nameTextView = nameTextView;
        this.phoneNumberTextView = phoneNumberTextView;
        this.registerTextView = registerTextView;
        this.shippingUnavailableTextView = shippingUnavailableTextView;
    }
}
