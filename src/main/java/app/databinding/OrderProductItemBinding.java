/*
 * Binding for an order product item whose root is a ConstraintLayout. mapBindings returns a
 * thirteen-slot array: slots 1 to 12 are filled from the ids in sViewsWithIds, and the root is at
 * slot 0. The constructor casts each slot and passes the product and gift text views, the gift
 * group and the product image to MembershipItemBinding. executeBindings() sets no view values, so
 * dirtyFlags marks a pending rebind, set to 1 by invalidateAll() and back to 0 by
 * executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class OrderProductItemBinding extends MembershipItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    // Collects the layout's views by their index before handing them to the base binding
    public OrderProductItemBinding(View view) {
        this(view, mapBindings(null, view, 13, null, sViewsWithIds));
    }

    private OrderProductItemBinding(View view, Object[] bindings) {
        // Casts use the slot numbers from the map in this order: discountPriceTextView (7),
        // giftGroup (8), giftShippingStatusTextView (10), giftTextView (11), nameTextView (6),
        // productImageView (4), reasonTextView (12), shippingStatusTextView (5). After those come
        // bottomDividerView (9), endGuideLine (2), productLayout (3), startGuideLine (1) and the
        // root (0).
        this(null, view, (BeNXTextView) bindings[7], (Group) bindings[8], (BeNXTextView) bindings[10], (BeNXTextView) bindings[11], (BeNXTextView) bindings[6], (AppCompatImageView) bindings[4], (BeNXTextView) bindings[12], (BeNXTextView) bindings[5], (View) bindings[9], (Guideline) bindings[2], (ConstraintLayout) bindings[3], (Guideline) bindings[1], (ConstraintLayout) bindings[0]);
    }

    private OrderProductItemBinding(Object obj, View view, BeNXTextView beNXTextView, Group group, BeNXTextView beNXTextView2, BeNXTextView beNXTextView3, BeNXTextView beNXTextView4, AppCompatImageView appCompatImageView, BeNXTextView beNXTextView5, BeNXTextView beNXTextView6, View view2, Guideline guideline, ConstraintLayout constraintLayout, Guideline guideline2, ConstraintLayout constraintLayout2) {
        // Six of the eight views handed to MembershipItemBinding are BeNXTextViews, so the
        // compiler cannot catch two of them being swapped. Each must sit in the position that base
        // expects.
        super(obj, view, beNXTextView, group, beNXTextView2, beNXTextView3, beNXTextView4, appCompatImageView, beNXTextView5, beNXTextView6);
        this.dirtyFlags = -1;
        constraintLayout2.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Runs after the tags are set, so the flags start at 1 and hasPendingBindings() reports true until executeBindings()
        // clears them.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.startGuideLine, 1);
        sViewsWithIds.put(R.id.endGuideLine, 2);
        sViewsWithIds.put(R.id.productLayout, 3);
        sViewsWithIds.put(R.id.productImageView, 4);
        sViewsWithIds.put(R.id.shippingStatusTextView, 5);
        sViewsWithIds.put(R.id.nameTextView, 6);
        sViewsWithIds.put(R.id.discountPriceTextView, 7);
        sViewsWithIds.put(R.id.giftGroup, 8);
        sViewsWithIds.put(R.id.bottomDividerView, 9);
        sViewsWithIds.put(R.id.giftShippingStatusTextView, 10);
        sViewsWithIds.put(R.id.giftTextView, 11);
        sViewsWithIds.put(R.id.reasonTextView, 12);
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
