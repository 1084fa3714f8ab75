/*
 * Finds twenty-eight views in a layout whose root is a ConstraintLayout and passes twenty of them
 * to the superclass. These are mostly text views, plus three LinearLayoutCompat sections, a
 * LinearLayout, a ConstraintLayout, a banner view and a badges view. The public constructor has
 * mapBindings fill a 28-slot array from the static id table, and the private constructor casts
 * each slot. The remaining seven views, covering the guidelines, the divider, the flexbox and
 * three text views, are cast but not stored. invalidateAll, hasPendingBindings and executeBindings
 * share one dirty flag, and no view values are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.shop.detail.view.ShopDetailBannerView;
import co.valmetro.weply.screen.shop.detail.view.ShopDetailSaleBadgesView;
import co.valmetro.evlera.widget.BeNXTextView;

import com.google.android.flexbox.FlexboxLayout;

public final class ShopDetailInfoBinding extends ShopDetailBinding2 {

    /**
     * The ids fill slots 1 to 27 in order, and slot 0 is the root; deliveryDateTextView, for
     * example, is slot 20.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.startGuideLine, 1);
        sparseIntArray.put(R.id.endGuideLine, 2);
        sparseIntArray.put(R.id.shopDetailSaleBadgesView, 3);
        sparseIntArray.put(R.id.artistNameTextView, 4);
        sparseIntArray.put(R.id.nameTextView, 5);
        sparseIntArray.put(R.id.priceFlexboxLayout, 6);
        sparseIntArray.put(R.id.discountTextView, 7);
        sparseIntArray.put(R.id.discountPriceTextView, 8);
        sparseIntArray.put(R.id.priceTextView, 9);
        sparseIntArray.put(R.id.taxDeductibleTextView, 10);
        sparseIntArray.put(R.id.cashTextView, 11);
        sparseIntArray.put(R.id.dividerView, 12);
        sparseIntArray.put(R.id.specialOrderSaleLayout, 13);
        sparseIntArray.put(R.id.saleStartLayout, 14);
        sparseIntArray.put(R.id.saleStartTextView, 15);
        sparseIntArray.put(R.id.saleStartDateTextView, 16);
        sparseIntArray.put(R.id.preOrderLayout, 17);
        sparseIntArray.put(R.id.preOrderTextView, 18);
        sparseIntArray.put(R.id.preOrderStartTextView, 19);
        sparseIntArray.put(R.id.deliveryDateTextView, 20);
        sparseIntArray.put(R.id.deliveryInfoTextView, 21);
        sparseIntArray.put(R.id.onSiteLayout, 22);
        sparseIntArray.put(R.id.onSiteProductTextView, 23);
        sparseIntArray.put(R.id.onSiteDeliveryTextView, 24);
        sparseIntArray.put(R.id.limitedQuantityLayout, 25);
        sparseIntArray.put(R.id.shopDetailBannerView, 26);
        sparseIntArray.put(R.id.saleDescriptionTextView, 27);
    }

    public ShopDetailInfoBinding(View view) {
        // 28 is one more than the highest slot (27); adding an id to the table without raising
        // this count would leave that view outside the array.
        this(view, mapBindings(null, view, 28, null, viewsWithIds));
    }

    @Override
    public final void executeBindings() {
        // Clears every pending flag under the lock, so hasPendingBindings() then returns false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                // The -1 set while constructing also counts as pending, so only executeBindings
                // makes this branch reachable.
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        // The flag is set before requestRebind() is called, so hasPendingBindings() already returns true while requestRebind() runs.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private ShopDetailInfoBinding(View root, Object[] bindings) {
        // Twenty arguments in superclass parameter order, not slot order: artistNameTextView (4),
        // cashTextView (11), deliveryDateTextView (20) and so on, so the position of each cast
        // must match the superclass parameter it fills.
        super(null, root, (BeNXTextView) bindings[4], (BeNXTextView) bindings[11], (BeNXTextView) bindings[20], (BeNXTextView) bindings[21], (BeNXTextView) bindings[8], (BeNXTextView) bindings[7], (LinearLayout) bindings[25], (BeNXTextView) bindings[5], (BeNXTextView) bindings[24], (LinearLayoutCompat) bindings[22], (LinearLayoutCompat) bindings[17], (BeNXTextView) bindings[19], (BeNXTextView) bindings[9], (BeNXTextView) bindings[27], (BeNXTextView) bindings[16], (LinearLayoutCompat) bindings[14], (ShopDetailBannerView) bindings[26], (ShopDetailSaleBadgesView) bindings[3], (ConstraintLayout) bindings[13], (BeNXTextView) bindings[10]);
        // This value is replaced by 1 when invalidateAll() runs at the end of this constructor.
        this.dirtyFlags = -1;
        // Views without a binding field are still type-checked
        View dividerView = (View) bindings[12];
        Guideline endGuideLine = (Guideline) bindings[2];
        BeNXTextView onSiteProductTextView = (BeNXTextView) bindings[23];
        BeNXTextView preOrderTextView = (BeNXTextView) bindings[18];
        FlexboxLayout priceFlexboxLayout = (FlexboxLayout) bindings[6];
        BeNXTextView saleStartTextView = (BeNXTextView) bindings[15];
        Guideline startGuideLine = (Guideline) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The binding is stored on the root before invalidateAll runs, so it can be found from the
        // root once the rebind is requested.
        root.setTag(R.id.dataBinding, this);
        // This sets the flag to 1 and requests the first rebind.
        invalidateAll();
    }
}
