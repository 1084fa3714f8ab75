package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * One class serves several layouts. kind decides which stored view getRoot returns and how it is
 * cast, and the four view fields change role with it.
 */
public final class ShopSaleGridBinding implements ViewBinding {
    // Selects which of the layouts sharing this binding class is wrapped.
    public final int kind;
    public final View baseView;
    public final View product1View;
    public final View product2View;
    public final View rootLayout;

    /**
     * Fields are stored in parameter order. The other overloads differ in where product1View and
     * baseView sit.
     */
    public ShopSaleGridBinding(View baseView, View product1View, View product2View, View rootLayout, int kind) {
        this.kind = kind;
        this.baseView = baseView;
        this.product1View = product1View;
        this.product2View = product2View;
        this.rootLayout = rootLayout;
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
        View shopSaleView = ViewBindings.findChildViewById(inflate, R.id.product1Layout);
        if (shopSaleView != null) {
            missingId = R.id.product2Layout;
            View shopSaleView2 = ViewBindings.findChildViewById(inflate, R.id.product2Layout);
            if (shopSaleView2 != null) {
                // The root is passed first and last (baseView, which kind 7's getRoot returns);
                // the two sales are product1View and product2View.
                LinearLayout linearLayout = (LinearLayout) inflate;
                return new ShopSaleGridBinding((View) linearLayout, shopSaleView, shopSaleView2, linearLayout, 7);
            }
        }
        // Reached only when a required child was not found.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Every branch performs the same cast, and it throws ClassCastException when product1View is
     * not a ConstraintLayout. getRoot avoids it for kinds 2 and 4 to 10.
     */
    public final ConstraintLayout getConstraintRoot() {
        switch (kind) {
            case 0:
                return (ConstraintLayout) product1View;
            case 1:
                return (ConstraintLayout) product1View;
            case 3:
                return (ConstraintLayout) product1View;
            default:
                return (ConstraintLayout) product1View;
        }
    }

    @Override
    public final View getRoot() {
        // Kinds 4 to 6 and 8 to 10 return baseView uncast, 7 casts it, and 2 casts product1View. Kinds 0,
        // 1, 3 and any unlisted kind go through getConstraintRoot.
        switch (kind) {
            case 0:
                return getConstraintRoot();
            case 1:
                return getConstraintRoot();
            case 2:
                return (LinearLayoutCompat) product1View;
            case 3:
                return getConstraintRoot();
            case 4:
            case 5:
            case 6:
                return baseView;
            case 7:
                return (LinearLayout) baseView;
            case 8:
            case 9:
            case 10:
                return baseView;
            default:
                return getConstraintRoot();
        }
    }

    /**
     * Note the order: product2View comes before product1View here.
     */
    public ShopSaleGridBinding(View baseView, BeNXTextView product2View, View product1View, BeNXTextView rootLayout, int kind) {
        this.kind = kind;
        this.baseView = baseView;
        this.product2View = product2View;
        this.product1View = product1View;
        this.rootLayout = rootLayout;
    }

    public ShopSaleGridBinding(ViewGroup product1View, View baseView, View product2View, View rootLayout, int kind) {
        this.kind = kind;
        this.product1View = product1View;
        this.baseView = baseView;
        this.product2View = product2View;
        this.rootLayout = rootLayout;
    }

    public ShopSaleGridBinding(ViewGroup product1View, BeNXTextView product2View, View baseView, View rootLayout, int kind) {
        this.kind = kind;
        this.product1View = product1View;
        this.product2View = product2View;
        this.baseView = baseView;
        this.rootLayout = rootLayout;
    }

    /**
     * Fixes kind 10, so getRoot returns baseView without a cast.
     */
    public ShopSaleGridBinding(View baseView, AppCompatImageView product1View, LinearLayout rootLayout, BeNXTextView product2View) {
        kind = 10;
        this.baseView = baseView;
        this.product1View = product1View;
        this.rootLayout = rootLayout;
        this.product2View = product2View;
    }
}
