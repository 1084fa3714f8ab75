/*
 * Builds ShopDetailBaseBinding for a shop detail layout. A static table maps 29 view ids to array
 * slots, mapBindings fills a 30-slot array from the inflated view, and the private constructor
 * casts each slot to its type and hands 27 of them to the base class. Construction ends with
 * invalidateAll(), which marks the binding dirty and asks for a rebind. executeBindings() only
 * clears the flags, and hasPendingBindings() reports whether any are set. All three methods read
 * or write dirtyFlags under a lock on this object.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.common.view.ImageZoomableWebView;
import co.valmetro.weply.screen.shop.detail.view.ShopDetailBenefitGoodsInformationView;
import co.valmetro.weply.screen.shop.detail.view.ShopDetailDefaultInformationDescriptionView;
import co.valmetro.weply.screen.shop.detail.view.ShopDetailDefaultInformationView;
import co.valmetro.weply.screen.shop.detail.view.ShopDetailPickupInformationView;
import co.valmetro.weply.screen.shop.detail.view.ShopDetailProductCautionInformationView;
import co.valmetro.weply.screen.shop.detail.view.ShopDetailProductDetailInformationView;
import co.valmetro.weply.screen.shop.detail.view.ShopDetailReturnInformationView;
import co.valmetro.weply.screen.shop.detail.view.ShopDetailShippingCostView;
import co.valmetro.weply.screen.shop.detail.view.ShopDetailShippingCountryView;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;
import co.valmetro.evlera.widget.StrokeButton;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ShopDetailBinding extends ShopDetailBaseBinding {

    /**
     * Maps each view id to the slot it occupies in the array mapBindings returns; slot 0 is never
     * assigned here.
     */
    public static final SparseIntArray indexByViewId;

    static {
        indexByViewId = new SparseIntArray();
        // Slots run 1 to 29 without gaps, and each number must match the index the constructor
        // reads for that view.
        indexByViewId.put(R.id.swipeRefreshLayout, 1);
        indexByViewId.put(R.id.toolbarView, 2);
        indexByViewId.put(R.id.scrollView, 3);
        indexByViewId.put(R.id.topMessageBackgroundLayout, 4);
        indexByViewId.put(R.id.topMessageTextView, 5);
        indexByViewId.put(R.id.cautionLayout, 6);
        indexByViewId.put(R.id.cautionTextView, 7);
        indexByViewId.put(R.id.imageRecyclerView, 8);
        indexByViewId.put(R.id.indicator, 9);
        indexByViewId.put(R.id.defaultInformationView, 10);
        indexByViewId.put(R.id.webViewLayout, 11);
        indexByViewId.put(R.id.imagesWebView, 12);
        indexByViewId.put(R.id.defaultInformationDescriptionView, 13);
        indexByViewId.put(R.id.benefitGoodsInformationView, 14);
        indexByViewId.put(R.id.pickupInformationView, 15);
        indexByViewId.put(R.id.shippingCountryView, 16);
        indexByViewId.put(R.id.shippingCostView, 17);
        // This slot, 18, is passed to the base class as productDetailInformationView.
        indexByViewId.put(R.id.noticeInformationView, 18);
        indexByViewId.put(R.id.cautionInformationView, 19);
        indexByViewId.put(R.id.returnInformationView, 20);
        indexByViewId.put(R.id.lowOfStockBackgroundTextView, 21);
        indexByViewId.put(R.id.optionDimView, 22);
        indexByViewId.put(R.id.footerLayout, 23);
        indexByViewId.put(R.id.leftFooterLayout, 24);
        indexByViewId.put(R.id.disableStatusTextView, 25);
        indexByViewId.put(R.id.footerStrokeTextView, 26);
        indexByViewId.put(R.id.footerSolidTextView, 27);
        indexByViewId.put(R.id.footerRightTextView, 28);
        indexByViewId.put(R.id.optionLayout, 29);
    }


    /**
     * Starts with every bit set (-1); the constructor's call to invalidateAll() replaces it with 1 before
     * returning.
     */
    public long dirtyFlags = -1L;

    public ShopDetailBinding(View bindingComponent) {
        // 30 is one more than the highest slot, 29, so the array has room for indices 0 through
        // 29.
        this(bindingComponent, mapBindings(null, bindingComponent, 30, null, indexByViewId));
    }

    private ShopDetailBinding(View bindingComponent, Object[] views) {
        // Each cast picks the slot the id table assigned. For example,
        // R.id.benefitGoodsInformationView maps to 14, so views[14] becomes the first argument,
        // and R.id.footerRightTextView maps to 28, passed as the first SolidButton. A slot holding
        // a view of another class makes its cast throw ClassCastException.
        super(null, bindingComponent, ((ShopDetailBenefitGoodsInformationView) views[14]), ((ShopDetailProductCautionInformationView) views[19]), ((FrameLayout) views[6]), ((ShopDetailDefaultInformationDescriptionView) views[13]), ((ShopDetailDefaultInformationView) views[10]), ((BeNXTextView) views[25]), ((ConstraintLayout) views[23]), ((SolidButton) views[28]), ((SolidButton) views[27]), ((StrokeButton) views[26]), ((RecyclerView) views[8]), ((ImageZoomableWebView) views[12]), ((ScrollingPagerIndicator) views[9]), ((ConstraintLayout) views[24]), ((BeNXTextView) views[21]), ((ShopDetailProductDetailInformationView) views[18]), ((View) views[22]), ((FrameLayout) views[29]), ((ShopDetailPickupInformationView) views[15]), ((ShopDetailReturnInformationView) views[20]), ((NestedScrollView) views[3]), ((ShopDetailShippingCostView) views[17]), ((ShopDetailShippingCountryView) views[16]), ((SwipeRefreshLayout) views[1]), ((BeNXToolbarView) views[2]), ((FrameLayout) views[4]), ((BeNXTextView) views[5]));
        // Type-checked but not kept as fields
        BeNXTextView cautionTextView = (BeNXTextView) views[7];
        FrameLayout webViewLayout = (FrameLayout) views[11];

        (((ConstraintLayout) views[0])).setTag(null);
        // Stores this binding on the view under R.id.dataBinding, so the binding can later be
        // looked up from the view itself.
        bindingComponent.setTag(R.id.dataBinding, this);
        // Comes after every field is assigned, so the rebind it requests starts from a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears every bit under the lock that hasPendingBindings() and invalidateAll() also take.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so both the -1 start value and the 1 from invalidateAll() report
            // pending work until executeBindings() stores 0.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites earlier bits rather than adding to them; requestRebind() runs only after the lock is
            // released.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

}
