package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.shop.view.ShopSaleView;
import co.valmetro.evlera.widget.BeNXTextView;

import f2.a_2;
import kh.j_2;

/**
 * One class serves several layouts. kind decides which stored view getRoot returns and how it is
 * cast, and the four view fields change role with it.
 */
public final class ShopSaleGridBinding implements a_2 {
    // Selects which of the layouts sharing this binding class is wrapped.
    public final int kind;
    public final View baseView;
    public final View primaryView;
    public final View secondaryView;
    public final View extraView;

    /**
     * Fields are stored in parameter order. The other overloads differ in where primaryView and
     * baseView sit.
     */
    public ShopSaleGridBinding(View baseView, View primaryView, View secondaryView, View extraView, int kind) {
        this.kind = kind;
        this.baseView = baseView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.extraView = extraView;
    }

    /**
     * Inflates detached and attaches only when z is true. viewGroup is dereferenced only in that
     * case.
     */
    public static ShopSaleGridBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.view_shop_sale_grid, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // Tracks the lookup in progress so the exception names the first id not found.
        // product2Layout is looked up only after product1Layout succeeds.
        int missingId = R.id.product1Layout;
        ShopSaleView shopSaleView = (ShopSaleView) j_2.g(inflate, R.id.product1Layout);
        if (shopSaleView != null) {
            missingId = R.id.product2Layout;
            ShopSaleView shopSaleView2 = (ShopSaleView) j_2.g(inflate, R.id.product2Layout);
            if (shopSaleView2 != null) {
                // The root is passed first and last. Kind 7 makes getRoot cast primaryView to
                // LinearLayout, so the chosen overload must store the first argument as
                // primaryView.
                LinearLayout linearLayout = (LinearLayout) inflate;
                return new ShopSaleGridBinding(linearLayout, shopSaleView, shopSaleView2, linearLayout, 7);
            }
        }
        // Reached only when a required child was not found.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Every branch performs the same cast, and it throws ClassCastException when primaryView is
     * not a ConstraintLayout. getRoot avoids it for kinds 2 and 4 to 10.
     */
    public final ConstraintLayout getConstraintRoot() {
        switch (kind) {
            case 0:
                return (ConstraintLayout) primaryView;
            case 1:
                return (ConstraintLayout) primaryView;
            case 3:
                return (ConstraintLayout) primaryView;
            default:
                return (ConstraintLayout) primaryView;
        }
    }

    @Override
    public final View getRoot() {
        // Kinds 4 to 6 and 8 to 10 return baseView uncast, and 2 and 7 cast primaryView. Kinds 0,
        // 1, 3 and any unlisted kind go through getConstraintRoot.
        switch (kind) {
            case 0:
                return getConstraintRoot();
            case 1:
                return getConstraintRoot();
            case 2:
                return (LinearLayoutCompat) primaryView;
            case 3:
                return getConstraintRoot();
            case 4:
            case 5:
            case 6:
                return baseView;
            case 7:
                return (LinearLayout) primaryView;
            case 8:
            case 9:
            case 10:
                return baseView;
            default:
                return getConstraintRoot();
        }
    }

    /**
     * Note the order: secondaryView comes before primaryView here.
     */
    public ShopSaleGridBinding(View baseView, BeNXTextView secondaryView, View primaryView, BeNXTextView extraView, int kind) {
        this.kind = kind;
        this.baseView = baseView;
        this.secondaryView = secondaryView;
        this.primaryView = primaryView;
        this.extraView = extraView;
    }

    public ShopSaleGridBinding(ViewGroup primaryView, View baseView, View secondaryView, View extraView, int kind) {
        this.kind = kind;
        this.primaryView = primaryView;
        this.baseView = baseView;
        this.secondaryView = secondaryView;
        this.extraView = extraView;
    }

    public ShopSaleGridBinding(ViewGroup primaryView, BeNXTextView secondaryView, View baseView, View extraView, int kind) {
        this.kind = kind;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.baseView = baseView;
        this.extraView = extraView;
    }

    /**
     * Fixes kind 10, so getRoot returns baseView without a cast.
     */
    public ShopSaleGridBinding(View baseView, AppCompatImageView primaryView, LinearLayout extraView, BeNXTextView secondaryView) {
        kind = 10;
        this.baseView = baseView;
        this.primaryView = primaryView;
        this.extraView = extraView;
        this.secondaryView = secondaryView;
    }
}
