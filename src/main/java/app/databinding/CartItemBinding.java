/*
 * Binds a cart item row whose views mapBindings gathers into thirteen slots. The private
 * constructor reads nine of the mapped views out of slot order and passes them, with a trailing
 * null, to CartItemBindingBase. dirtyFlags tracks whether a rebind is pending: invalidateAll()
 * sets it to 1 and requests a rebind, executeBindings() clears it, and hasPendingBindings()
 * reports whether it is nonzero. All three methods touch it under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class CartItemBinding extends CartItemBindingBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.startGuideLine, 1);
        viewIdMap.put(R.id.endGuideLine, 2);
        viewIdMap.put(R.id.checkImageView, 3);
        viewIdMap.put(R.id.productImageView, 4);
        viewIdMap.put(R.id.stickerLayout, 5);
        viewIdMap.put(R.id.taxDeductibleTextView, 6);
        viewIdMap.put(R.id.nameTextView, 7);
        viewIdMap.put(R.id.optionTextView, 8);
        viewIdMap.put(R.id.optionQuantityTextView, 9);
        viewIdMap.put(R.id.priceTextView, 10);
        viewIdMap.put(R.id.giftLayout, 11);
        viewIdMap.put(R.id.dividerView, 12);
    }

    public CartItemBinding(View view) {
        // The count 13 is slot 0 for the root plus ids 1 through 12 from viewIdMap. It must grow
        // whenever an id is mapped to a higher slot.
        this(view, mapBindings(null, view, 13, null, viewIdMap));
    }

    private CartItemBinding(View view, Object[] objs) {
        super(view, (View) objs[12], (LinearLayout) objs[11], (AppCompatImageView) objs[3],
                (AppCompatImageView) objs[4], (BeNXTextView) objs[7], (BeNXTextView) objs[9],
                (BeNXTextView) objs[8], (BeNXTextView) objs[10], (BeNXTextView) objs[6], null);
        // All bits are set here. invalidateAll() below replaces the value with 1.
        this.dirtyFlags = -1L;
        Guideline endGuideLine = (Guideline) objs[2];
        Guideline startGuideLine = (Guideline) objs[1];
        ConstraintLayout stickerLayout = (ConstraintLayout) objs[5];
        ConstraintLayout constraintLayout = (ConstraintLayout) objs[0];
        constraintLayout.setTag((Object) null);
        // Storing this binding under R.id.dataBinding lets data binding code find it from the
        // view. This happens before invalidateAll(), so the view already carries the binding when
        // the rebind is requested.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
