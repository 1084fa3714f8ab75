/*
 * Holds the root and seven child views of one membership row in a cart group, each set once by the
 * constructor and never changed. getRoot yields the root for the ViewBinding interface. It shares
 * most field names and types with ShippingGroupSaleBinding but adds welcomeKitTextView and has no
 * delivery, badge or pod views, so the two rows need separate binding types.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import co.valmetro.evlera.widget.BeNXTextView;

/**
 * The views of view_cart_shipping_group_membership, which ShippingGroupMembershipView looks up by id.
 */
public final class ViewCartShippingGroupMembershipBinding implements ViewBinding {
    public final View rootView;
    /**
     * Typed as an image view despite its name.
     */
    public final AppCompatImageView checkTextView;
    public final AppCompatImageView deleteImageView;
    public final BeNXTextView nameTextView;
    public final LinearLayoutCompat optionsLayout;
    public final AppCompatImageView saleImageView;
    public final ConstraintLayout saleLayout;
    public final BeNXTextView welcomeKitTextView;

    /**
     * Three AppCompatImageView arguments (check, delete, sale image) come in alphabetical order,
     * and swapping any two still compiles.
     */
    public ViewCartShippingGroupMembershipBinding(View rootView, AppCompatImageView checkTextView, AppCompatImageView deleteImageView, BeNXTextView nameTextView, LinearLayoutCompat optionsLayout, AppCompatImageView saleImageView, ConstraintLayout saleLayout, BeNXTextView welcomeKitTextView) {
        this.rootView = rootView;
        this.checkTextView = checkTextView;
        this.deleteImageView = deleteImageView;
        this.nameTextView = nameTextView;
        this.optionsLayout = optionsLayout;
        this.saleImageView = saleImageView;
        this.saleLayout = saleLayout;
        this.welcomeKitTextView = welcomeKitTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
