/*
 * Binds a layout mapped into seven slots. It passes the order id text (slot 3), payment result
 * text (slot 2), save voucher layout (slot 4) and button (slot 5) to StrokeButtonBinding in that
 * order. The divider and thank-you text are only cast from their slots. The root at slot 0 has its
 * tag cleared, the view is tagged with this binding, and invalidateAll() sets dirtyFlags to 1 and
 * requests a rebind. executeBindings() clears the flag under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.StrokeButton;

public final class ThankYouBinding extends StrokeButtonBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.thankYouTextView, 1);
        viewIdMap.put(R.id.paymentResultTextView, 2);
        viewIdMap.put(R.id.orderIdTextView, 3);
        viewIdMap.put(R.id.saveVoucherLayout, 4);
        viewIdMap.put(R.id.saveVoucherTextView, 5);
        viewIdMap.put(R.id.dividerView, 6);
    }

    public ThankYouBinding(View view) {
        // The count 7 is slot 0 for the root plus ids 1 through 6.
        this(view, mapBindings(null, view, 7, null, viewIdMap));
    }

    private ThankYouBinding(View view, Object[] objs) {
        super(null, view, (BeNXTextView)objs[3], (BeNXTextView)objs[2], (LinearLayout)objs[4], (StrokeButton)objs[5]);
        // All bits are set until invalidateAll() narrows the value to 1.
        this.dirtyFlags = -1L;
        View dividerView = (View)objs[6];
        BeNXTextView thankYouTextView = (BeNXTextView)objs[1];
        ConstraintLayout constraintLayout = (ConstraintLayout)objs[0];
        constraintLayout.setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        // Comes last, so the view already carries this binding when the rebind is requested.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }
}
