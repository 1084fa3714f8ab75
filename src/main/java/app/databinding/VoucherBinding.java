/*
 * Concrete binding for the voucher layout. The public constructor has mapBindings fill eleven
 * slots: the root in slot 0 and the ten ids of viewIndexes in slots 1 to 10. The private
 * constructor passes seven of them to VoucherBaseBinding, reads every slot from 1 to 10 into
 * locals, tags the root with the binding and calls invalidateAll. Afterwards dirtyFlags alone
 * records whether executeBindings still has to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.common.view.DotDescriptionView;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.StrokeButton;

public final class VoucherBinding extends VoucherBaseBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts at -1, which counts as pending. The constructor's invalidateAll then sets it to 1,
     * and the first executeBindings clears it to 0.
     */
    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.barcodeTextView, 1);
        viewIndexes.put(R.id.preVoucherGuideGroup, 2);
        viewIndexes.put(R.id.preVoucherBoxLayout, 3);
        viewIndexes.put(R.id.voucherDescriptionTextView, 4);
        viewIndexes.put(R.id.preVoucherDescriptionView, 5);
        viewIndexes.put(R.id.saveVoucherLayout, 6);
        viewIndexes.put(R.id.barcodeImageView, 7);
        viewIndexes.put(R.id.saveVoucherTextView, 8);
        viewIndexes.put(R.id.saveVoucherDescriptionTextView, 9);
        viewIndexes.put(R.id.voucherDivider, 10);
    }

    public VoucherBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 11, null, viewIndexes));
    }

    // The views are looked up once and then handed to the superclass constructor.
    private VoucherBinding(View view, Object[] bindings) {
        // The slots follow the superclass order: 7 barcode image, 5 pre-voucher description, 2
        // guide group, 9 save description, 6 save layout, 8 save button, 4 voucher description.
        // Slots 1, 3 and 10 (barcode text, box layout, divider) have no superclass field.
        super(null, view, (AppCompatImageView) bindings[7], (DotDescriptionView) bindings[5], (Group) bindings[2], (BeNXTextView) bindings[9], (LinearLayoutCompat) bindings[6], (StrokeButton) bindings[8], (BeNXTextView) bindings[4]);
        AppCompatImageView barcodeImageView = (AppCompatImageView) bindings[7];
        BeNXTextView barcodeTextView = (BeNXTextView) bindings[1];
        LinearLayoutCompat preVoucherBoxLayout = (LinearLayoutCompat) bindings[3];
        DotDescriptionView preVoucherDescriptionView = (DotDescriptionView) bindings[5];
        Group preVoucherGuideGroup = (Group) bindings[2];
        BeNXTextView saveVoucherDescriptionTextView = (BeNXTextView) bindings[9];
        LinearLayoutCompat saveVoucherLayout = (LinearLayoutCompat) bindings[6];
        StrokeButton saveVoucherTextView = (StrokeButton) bindings[8];
        BeNXTextView voucherDescriptionTextView = (BeNXTextView) bindings[4];
        View voucherDivider = (View) bindings[10];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding on the root under the dataBinding key so it can be retrieved from the
        // view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Zero only after executeBindings has run with no invalidateAll since; any other
            // value, including the initial -1, reports pending.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
