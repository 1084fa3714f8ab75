/*
 * Binds an order voucher block rooted at a ConstraintLayout that includes the same product-data
 * layout four times. The constructor maps twelve slots and passes the barcode image, the order id
 * text and the four included bindings to the superclass. It then links each included binding back
 * to this one. invalidateAll, hasPendingBindings and executeBindings all act on this binding's
 * flags first and then on the four children in one fixed order: fourth, third, first, second.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class VoucherProductsBinding extends IconWithActionsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Slots 2 to 5 each receive a separate binding of
        // view_thank_you_order_voucher_product_data, so the three arrays must stay the same length
        // and in step.
        sIncludes.setIncludes(new int[]{2, 3, 4, 5}, new int[]{co.valmetro.weply.R.layout.view_thank_you_order_voucher_product_data, co.valmetro.weply.R.layout.view_thank_you_order_voucher_product_data, co.valmetro.weply.R.layout.view_thank_you_order_voucher_product_data, co.valmetro.weply.R.layout.view_thank_you_order_voucher_product_data}, new String[]{"view_thank_you_order_voucher_product_data", "view_thank_you_order_voucher_product_data", "view_thank_you_order_voucher_product_data", "view_thank_you_order_voucher_product_data"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuideLine, 6);
        sViewsWithIds.put(R.id.endGuideLine, 7);
        sViewsWithIds.put(R.id.weplyImageView, 8);
        sViewsWithIds.put(R.id.onSitePickupTextView, 9);
        sViewsWithIds.put(R.id.orderIdTextView, 10);
        // Slot 11 is the highest index, hence the array size of 12; slot 8 (image) and slot 9
        // (pickup text) are mapped but not passed on.
        sViewsWithIds.put(R.id.barcodeImageView, 11);
    }


    public VoucherProductsBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 12, sIncludes, sViewsWithIds));
    }
    private VoucherProductsBinding(View view, Object[] bindings) {
        // Included bindings arrive from slots 4, 5, 3 and 2; where each lands among the superclass
        // parameters decides which action-item field holds it.
        super(null, view, (AppCompatImageView) bindings[11], (TwoTextBaseBinding) bindings[4], (TwoTextBaseBinding) bindings[5], (BeNXTextView) bindings[10], (TwoTextBaseBinding) bindings[3], (TwoTextBaseBinding) bindings[2]);
        // Each non-null child gets this binding as its container, so its rebind requests are
        // routed here and run from executeBindings below.
        if (firstActionItemBinding != null) {
            firstActionItemBinding.mContainingBinding = this;
        }
        if (secondActionItemBinding != null) {
            secondActionItemBinding.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        if (thirdActionItemBinding != null) {
            thirdActionItemBinding.mContainingBinding = this;
        }
        if (fourthActionItemBinding != null) {
            fourthActionItemBinding.mContainingBinding = this;
        }
        view.setTag(co.valmetro.weply.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set; pending checks compare against zero, so the bit's position
                // doesn't change the result.
                mDirtyFlags = 0x10L;
            }
        fourthActionItemBinding.invalidateAll();
        thirdActionItemBinding.invalidateAll();
        firstActionItemBinding.invalidateAll();
        secondActionItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        // Stops at the first child with pending work, checking children in the same order
        // invalidateAll used.
        if (fourthActionItemBinding.hasPendingBindings()) {
            return true;
        }
        if (thirdActionItemBinding.hasPendingBindings()) {
            return true;
        }
        if (firstActionItemBinding.hasPendingBindings()) {
            return true;
        }
        if (secondActionItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each child's pass in this call, right after this binding's flags are cleared,
        // rather than waiting for the children's own scheduled rebinds.
        fourthActionItemBinding.executeBindingsInternal();
        thirdActionItemBinding.executeBindingsInternal();
        firstActionItemBinding.executeBindingsInternal();
        secondActionItemBinding.executeBindingsInternal();
    }
}
