/*
 * Abstract binding for a voucher layout whose public final fields are each set once by the
 * constructor. They are a barcode image, a pre-voucher description view and guide Group, a
 * save-voucher layout with its button and description, and a voucher description text. The
 * constructor order matches the field order, from barcode image first to voucher description last.
 * The Group field lets a caller toggle the visibility of all its member views at once.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.screen.common.view.DotDescriptionView;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.StrokeButton;

public abstract class VoucherBaseBinding extends ViewDataBinding {
    public final AppCompatImageView barcodeImageView;
    public final DotDescriptionView preVoucherDescriptionView;
    public final Group preVoucherGuideGroup;
    public final BeNXTextView saveVoucherDescriptionTextView;
    public final LinearLayoutCompat saveVoucherLayout;
    public final StrokeButton saveVoucherTextView;
    public final BeNXTextView voucherDescriptionTextView;

    public VoucherBaseBinding(Object obj, View view, AppCompatImageView barcodeImageView, DotDescriptionView preVoucherDescriptionView, Group preVoucherGuideGroup, BeNXTextView saveVoucherDescriptionTextView, LinearLayoutCompat saveVoucherLayout, StrokeButton saveVoucherTextView, BeNXTextView voucherDescriptionTextView) {
        super(0, view, obj);
        this.barcodeImageView = barcodeImageView;
        this.preVoucherDescriptionView = preVoucherDescriptionView;
        this.preVoucherGuideGroup = preVoucherGuideGroup;
        this.saveVoucherDescriptionTextView = saveVoucherDescriptionTextView;
        this.saveVoucherLayout = saveVoucherLayout;
        this.saveVoucherTextView = saveVoucherTextView;
        this.voucherDescriptionTextView = voucherDescriptionTextView;
    }
}
