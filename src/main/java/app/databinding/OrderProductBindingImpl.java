/*
 * Wires an ordered-product row into its base binding. mapBindings fills an eighteen-slot array
 * using the static id table. The private constructor casts slots to the base constructor's
 * parameter types in the base's order, then tags the root and calls invalidateAll(). Rebinding
 * only clears dirtyFlags, since nothing here copies values into the views.
 */
package app.databinding;

import android.view.View;

import co.valmetro.weply.R;

public final class OrderProductBindingImpl extends OrderProductBinding  {

    /**
     * Each id needs its own slot from 1 upward. If two ids shared a slot, only one of the two
     * views would reach the array.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.startGuideLine, 1);
        sViewsWithIds.put(R.id.endGuideLine, 2);
        sViewsWithIds.put(R.id.productLayout, 3);
        sViewsWithIds.put(R.id.shippingStatusTextView, 4);
        sViewsWithIds.put(R.id.productImageView, 5);
        sViewsWithIds.put(R.id.nameTextView, 6);
        sViewsWithIds.put(R.id.discountPriceTextView, 7);
        sViewsWithIds.put(R.id.topDividerView, 8);
        sViewsWithIds.put(R.id.officialMembershipImageView, 9);
        sViewsWithIds.put(R.id.durationTextView, 10);
        sViewsWithIds.put(R.id.membershipGuideTextView, 11);
        sViewsWithIds.put(R.id.giftGroup, 12);
        sViewsWithIds.put(R.id.bottomDividerView, 13);
        sViewsWithIds.put(R.id.giftShippingStatusTextView, 14);
        sViewsWithIds.put(R.id.trackTextView, 15);
        sViewsWithIds.put(R.id.giftTextView, 16);
        sViewsWithIds.put(R.id.reasonTextView, 17);
    }

    public long dirtyFlags = -1L;

    public OrderProductBindingImpl(View root) {
        // 18 is the highest slot, 17 for reasonTextView, plus one.
        this(root, mapBindings(null, root, 18, null, sViewsWithIds));
    }
    private OrderProductBindingImpl(View root, Object[] bindings) {
        // The base takes discountPriceTextView (slot 7) first and trackTextView (slot 15) last.
        // Each cast must match the base parameter at its position, whatever the slot number.
        super(null, root, (co.valmetro.evlera.widget.BeNXTextView) bindings[7]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[14]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[16]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[17]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[4]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[15]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag bit is set. The constructor leaves bit 1 set, so a new binding
            // reports pending work until its first executeBindings().
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
