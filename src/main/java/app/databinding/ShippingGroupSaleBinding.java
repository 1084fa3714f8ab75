/*
 * Holds the root and twelve child views of one cart row as public final fields, set once in the
 * constructor and never changed. getRoot returns the root for the ViewBinding interface. The
 * fields cover the sale's header (check, name, image, delete), its delivery date line, the pod
 * name, preview and edit views, the badges and the options container. The caller supplies every
 * view, and no code here validates them.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.weply.screen.cart.view.ShippingGroupSaleBadgesView;

/**
 * The views of view_cart_shipping_group_sale, which ShippingGroupSaleView looks up by id.
 */
public final class ShippingGroupSaleBinding implements ViewBinding {
    public final View rootView;
    public final ShippingGroupSaleBadgesView badgesLayout;
    /**
     * Typed as an image view despite its name, so text calls on it do not compile.
     */
    public final AppCompatImageView checkTextView;
    public final AppCompatImageView deleteImageView;
    public final LinearLayoutCompat deliveryDateLayout;
    public final BeNXTextView deliveryDateTextView;
    public final BeNXTextView editPodTextView;
    public final BeNXTextView nameTextView;
    public final LinearLayoutCompat optionsLayout;
    public final BeNXTextView podNameTextView;
    public final AppCompatImageView podPreviewImageView;
    public final AppCompatImageView saleImageView;
    public final ConstraintLayout saleLayout;

    /**
     * The parameters go in alphabetical field order. There are four AppCompatImageView and four
     * BeNXTextView arguments spread across the list, so two of the same type can trade places
     * without a compile error.
     */
    public ShippingGroupSaleBinding(View rootView, ShippingGroupSaleBadgesView badgesLayout, AppCompatImageView checkTextView, AppCompatImageView deleteImageView, LinearLayoutCompat deliveryDateLayout, BeNXTextView deliveryDateTextView, BeNXTextView editPodTextView, BeNXTextView nameTextView, LinearLayoutCompat optionsLayout, BeNXTextView podNameTextView, AppCompatImageView podPreviewImageView, AppCompatImageView saleImageView, ConstraintLayout saleLayout) {
        this.rootView = rootView;
        this.badgesLayout = badgesLayout;
        this.checkTextView = checkTextView;
        this.deleteImageView = deleteImageView;
        this.deliveryDateLayout = deliveryDateLayout;
        this.deliveryDateTextView = deliveryDateTextView;
        this.editPodTextView = editPodTextView;
        this.nameTextView = nameTextView;
        this.optionsLayout = optionsLayout;
        this.podNameTextView = podNameTextView;
        this.podPreviewImageView = podPreviewImageView;
        this.saleImageView = saleImageView;
        this.saleLayout = saleLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
