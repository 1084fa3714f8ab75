/*
 * Binds a payment method row: a logo view, an image, text views and a notice layout, found by id
 * under a ConstraintLayout. Construction maps the tree, passes the views to
 * PaymentMethodBindingBase, tags the root and requests a rebind. Since no data is bound,
 * executeBindings() only clears the flag that invalidateAll() set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.shop.checkout.view.PaymentMethodLogoView;
import co.valmetro.evlera.widget.BeNXTextView;

public final class PaymentMethodBinding extends PaymentMethodBindingBase {

    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.paymentMethodTextView, 1);
        sparseIntArray.put(R.id.paymentMethodImageView, 2);
        sparseIntArray.put(R.id.texDeductionTextView, 3);
        sparseIntArray.put(R.id.underLineView, 4);
        sparseIntArray.put(R.id.informationLayout, 5);
        sparseIntArray.put(R.id.paymentMethodLayout, 6);
        sparseIntArray.put(R.id.noticeLayout, 7);
    }

    public PaymentMethodBinding(View view) {
        // The 8-slot array holds the root at 0 and ids 1 to 7 at the indexes given in viewIds.
        this(view, mapBindings(null, view, 8, null, viewIds));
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
            // Within this class, only the constructor and invalidateAll() make the value nonzero.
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

    private PaymentMethodBinding(View view, Object[] objArr) {
        // Passed in the order 7, 2, 6, 1, 3. Slot 6 is the view with id paymentMethodLayout, yet
        // it is cast to PaymentMethodLogoView, so that layout element must be of that type.
        super(null, view, (LinearLayout) objArr[7], (AppCompatImageView) objArr[2], (PaymentMethodLogoView) objArr[6], (BeNXTextView) objArr[1], (BeNXTextView) objArr[3]);
        // -1 has every bit set; invalidateAll() below replaces it with 1 before the constructor returns.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
