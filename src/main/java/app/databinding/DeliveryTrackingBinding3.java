/*
 * Binds an exchange delivery-tracking screen rooted at a ConstraintLayout. A toolbar, the tracking
 * view, an information layout and four text views are found by id and handed to the superclass.
 * The binding declares no variables, so after construction its only state is mDirtyFlags, which
 * invalidateAll sets to 0x1 and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.my.return_exchange.tracking.exchange.view.ExchangeDeliveryTrackingView;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;

public final class DeliveryTrackingBinding3 extends ExchangeDeliveryTrackingBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarView, 1);
        sViewsWithIds.put(R.id.deliveryTrackingView, 2);
        sViewsWithIds.put(R.id.informationLayout, 3);
        sViewsWithIds.put(R.id.shippingCompanyTextView, 4);
        sViewsWithIds.put(R.id.trackingOfDeliveryTextView, 5);
        sViewsWithIds.put(R.id.invoiceNumberTextView, 6);
        sViewsWithIds.put(R.id.shippingCostTextView, 7);
    }


    public DeliveryTrackingBinding3(@NonNull View root) {
        // Eight slots: the root in slot 0 and the seven ids of sViewsWithIds in slots 1 to 7.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }
    private DeliveryTrackingBinding3(View view, Object[] bindings) {
        // The superclass gets slot 2 (tracking view), 3 (information layout), 6 (invoice number),
        // 4 (shipping company), 7 (shipping cost), 1 (toolbar) and 5 (tracking of delivery); each
        // cast throws ClassCastException if the layout uses another view type for that id.
        super(null, view, (ExchangeDeliveryTrackingView) bindings[2], (LinearLayout) bindings[3], (BeNXTextView) bindings[6], (BeNXTextView) bindings[4], (BeNXTextView) bindings[7], (BeNXToolbarView) bindings[1], (BeNXTextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(co.valmetro.weply.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
            }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
