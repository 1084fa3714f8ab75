/*
 * Holds the root and the five child views of one shipping company row. The constructor sets them
 * once, and callers read them directly through public final fields. getRoot hands the root back to
 * ViewBinding callers.
 */
package app.viewbinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import co.valmetro.evlera.widget.BeNXTextView;

/**
 * The views of view_shipping_company_item, which ShippingCompanyItemView looks up by id.
 */
public final class ViewShippingCompanyItemBinding implements ViewBinding {
    public final View rootView;
    public final AppCompatImageView checkImageView;
    public final BeNXTextView costInformationTextView;
    public final BeNXTextView costTextView;
    public final BeNXTextView deliveryInformationTextView;
    public final BeNXTextView nameTextView;

    /**
     * Stores each argument as given, with no lookup or null check, so a null view stays null in
     * its field.
     */
    public ViewShippingCompanyItemBinding(View rootView, AppCompatImageView checkImageView, BeNXTextView costInformationTextView, BeNXTextView costTextView, BeNXTextView deliveryInformationTextView, BeNXTextView nameTextView) {
        this.rootView = rootView;
        this.checkImageView = checkImageView;
        this.costInformationTextView = costInformationTextView;
        this.costTextView = costTextView;
        this.deliveryInformationTextView = deliveryInformationTextView;
        this.nameTextView = nameTextView;
    }

    /**
     * Returns the same view that was passed in as rootView, as the ViewBinding contract requires.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
