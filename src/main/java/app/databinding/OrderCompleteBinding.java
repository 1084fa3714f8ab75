/*
 * Binding for the order-complete screen, whose root is a ConstraintLayout. The public constructor
 * asks mapBindings for a fourteen-slot array, with slot 0 the root and slots 1 to 13 the views
 * registered in sViewsWithIds. It then casts each slot to its view type and passes the views
 * OrderCompleteBindingBase takes, in that base's parameter order. executeBindings() writes nothing
 * to the views, so dirtyFlags marks a pending rebind: invalidateAll() sets it to 1 and requests
 * one, and executeBindings() sets it back to 0. Both do so under the instance lock that
 * hasPendingBindings() also takes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.common.view.CardInformationView;
import co.valmetro.weply.screen.common.view.OrderVoucherView;
import co.valmetro.weply.screen.shop.checkout.view.PaymentAmountView;
import co.valmetro.weply.screen.shop.detail.view.ShopDetailPickupInformationView;
import co.valmetro.weply.screen.shop.thankyou.view.OrderDescriptionView;
import co.valmetro.weply.screen.shop.thankyou.view.OrderInformationView;
import co.valmetro.weply.screen.shop.thankyou.view.OrderProductsView;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public final class OrderCompleteBinding extends OrderCompleteBindingBase {
    /**
     * Maps ids to array slots for mapBindings. Every number must stay below the array size of 14
     * passed to mapBindings, and each slot is cast to a fixed type in the constructor below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    // Collects the layout's views by their index before handing them to the base binding
    public OrderCompleteBinding(View view) {
        this(view, mapBindings(null, view, 14, null, sViewsWithIds));
    }

    private OrderCompleteBinding(View view, Object[] bindings) {
        // The casts follow the static map, not the argument order. For example, confirmTextView at
        // slot 13 becomes the first argument (SolidButton), while orderVoucherView at slot 1 is
        // the sixth. If the map and these casts disagree, a ClassCastException is thrown when the
        // binding is created.
        this(null, view, (SolidButton) bindings[13], (LinearLayout) bindings[10], (OrderDescriptionView) bindings[4], (OrderInformationView) bindings[3], (OrderProductsView) bindings[5], (OrderVoucherView) bindings[1], (PaymentAmountView) bindings[11], (ShopDetailPickupInformationView) bindings[9], (ConstraintLayout) bindings[6], (CardInformationView) bindings[12], (BeNXToolbarView) bindings[2], (BeNXTextView) bindings[7], (View) bindings[8], (ConstraintLayout) bindings[0]);
    }

    /**
     * The two ConstraintLayouts differ: constraintLayout is slot 6 (pickupReserveLayout) and goes
     * to the base, while constraintLayout2 is slot 0, the root whose tag is cleared.
     */
    private OrderCompleteBinding(Object obj, View view, SolidButton solidButton, LinearLayout linearLayout, OrderDescriptionView orderDescriptionView, OrderInformationView orderInformationView, OrderProductsView orderProductsView, OrderVoucherView orderVoucherView, PaymentAmountView paymentAmountView, ShopDetailPickupInformationView shopDetailPickupInformationView, ConstraintLayout constraintLayout, CardInformationView cardInformationView, BeNXToolbarView beNXToolbarView, BeNXTextView beNXTextView, View view2, ConstraintLayout constraintLayout2) {
        super(obj, view, solidButton, linearLayout, orderDescriptionView, orderInformationView, orderProductsView, orderVoucherView, paymentAmountView, shopDetailPickupInformationView, constraintLayout, cardInformationView, beNXToolbarView);
        // -1 sets every bit; invalidateAll() below replaces it with 1.
        this.dirtyFlags = -1;
        constraintLayout2.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Called last so that the tags and base fields are already in place. From then on, hasPendingBindings()
        // reports true until executeBindings() resets the flags to 0.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.orderVoucherView, 1);
        sViewsWithIds.put(R.id.toolbarView, 2);
        sViewsWithIds.put(R.id.orderInformationView, 3);
        sViewsWithIds.put(R.id.orderDescriptionView, 4);
        sViewsWithIds.put(R.id.orderProductsView, 5);
        sViewsWithIds.put(R.id.pickupReserveLayout, 6);
        sViewsWithIds.put(R.id.goPickupReserveTextView, 7);
        sViewsWithIds.put(R.id.pickupReserveDivider, 8);
        sViewsWithIds.put(R.id.pickupInformationView, 9);
        sViewsWithIds.put(R.id.informationLayout, 10);
        sViewsWithIds.put(R.id.paymentAmountView, 11);
        sViewsWithIds.put(R.id.taxDeductibleView, 12);
        sViewsWithIds.put(R.id.confirmTextView, 13);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
