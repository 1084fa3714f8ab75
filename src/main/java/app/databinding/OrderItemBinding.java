/*
 * Binds one order line, found by id under a ConstraintLayout: product image, shipping status,
 * name, option, quantity, discount price, a divider and a reason text. The two constructors map
 * the tree into an 11-slot array, pass the views to OrderItemBaseBinding and tag the root. The
 * three overrides keep a single pending-rebind flag in dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class OrderItemBinding extends OrderItemBaseBinding {

    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.startGuideLine, 1);
        sparseIntArray.put(R.id.endGuideLine, 2);
        sparseIntArray.put(R.id.productImageView, 3);
        sparseIntArray.put(R.id.shippingStatusTextView, 4);
        sparseIntArray.put(R.id.nameTextView, 5);
        sparseIntArray.put(R.id.optionTextView, 6);
        sparseIntArray.put(R.id.optionQuantityTextView, 7);
        sparseIntArray.put(R.id.discountPriceTextView, 8);
        sparseIntArray.put(R.id.dividerView, 9);
        sparseIntArray.put(R.id.reasonTextView, 10);
    }

    public OrderItemBinding(View view) {
        // Index 0 is the root and viewIds covers 1 to 10, giving 11 slots; a layout missing one of
        // these ids leaves a null slot, which the cast and the super call pass on unchanged.
        this(view, mapBindings(null, view, 11, null, viewIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private OrderItemBinding(View view, Object[] objArr) {
        // Slot 9, the divider, is cast only to View; every other slot must match its cast type, or
        // the constructor throws ClassCastException.
        super(null, view, (BeNXTextView) objArr[8], (View) objArr[9], (BeNXTextView) objArr[5], (BeNXTextView) objArr[7], (BeNXTextView) objArr[6], (AppCompatImageView) objArr[3], (BeNXTextView) objArr[10], (BeNXTextView) objArr[4]);
        // -1 has every bit set; invalidateAll() below replaces it with 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
