/*
 * Holds the root and seven child views of one layout as public final fields, each set once by the
 * constructor. getRoot hands back the root, as ViewBinding requires, so callers can attach the
 * layout through the interface alone. No code here looks up or checks a view; whoever calls the
 * constructor supplies each one in parameter order.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import co.valmetro.evlera.widget.BeNXTextView;

/**
 * The views of view_shop_checkout_shipping_company, which ShippingCompanyView looks up by id.
 */
public final class ShippingCompanyBinding implements ViewBinding {
    public final View rootView;
    public final Guideline endGuideLine;
    public final BeNXTextView foldingTextView;
    public final BeNXTextView noticeTextView;
    public final BeNXTextView registerTextView;
    public final LinearLayoutCompat shippingCompanySelectLayout;
    public final Guideline startGuideLine;
    public final BeNXTextView titleTextView;

    /**
     * foldingTextView, noticeTextView and registerTextView come one after another with the same
     * type, so swapping two of them here still compiles.
     */
    public ShippingCompanyBinding(View rootView, Guideline endGuideLine, BeNXTextView foldingTextView, BeNXTextView noticeTextView, BeNXTextView registerTextView, LinearLayoutCompat shippingCompanySelectLayout, Guideline startGuideLine, BeNXTextView titleTextView) {
        this.rootView = rootView;
        this.endGuideLine = endGuideLine;
        this.foldingTextView = foldingTextView;
        this.noticeTextView = noticeTextView;
        this.registerTextView = registerTextView;
        this.shippingCompanySelectLayout = shippingCompanySelectLayout;
        this.startGuideLine = startGuideLine;
        this.titleTextView = titleTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
