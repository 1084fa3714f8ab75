package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.my.return_exchange.detail.return_.view.ReturnDetailItemsView;
import co.valmetro.weply.screen.my.return_exchange.detail.return_.view.ReturnRejectView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

/**
 * Binds a layout whose root ConstraintLayout sits at index 0 of the view array; the five mapped
 * views take indices 1 to 5 and reach the parent constructor by position.
 */
public final class ReturnDetailItemsBinding extends ReturnDetailBinding {

    /**
     * Maps view IDs to array slots. Slot 0 is left out because it holds the root. A new view needs
     * a new index here and a larger array size below.
     */
    public static final SparseIntArray indexByViewId;

    static {
        indexByViewId = new SparseIntArray();
        indexByViewId.put(R.id.toolbarView, 1);
        indexByViewId.put(R.id.returnExchangeDetailItemsView, 2);
        indexByViewId.put(R.id.informationLayout, 3);
        indexByViewId.put(R.id.returnRejectView, 4);
        indexByViewId.put(R.id.cancelTextView, 5);
    }


    /**
     * Starts with every bit set (-1); the constructor's call to invalidateAll() overwrites it with 1 before
     * returning.
     */
    public long dirtyFlags = -1L;

    public ReturnDetailItemsBinding(View bindingComponent) {
        // Size 6 is the highest index (5) plus one, so it has to grow with the table.
        this(bindingComponent, mapBindings(null, bindingComponent, 6, null, indexByViewId));
    }

    private ReturnDetailItemsBinding(View bindingComponent, Object[] views) {
        // Argument order decides which field gets which view. views[5], the cancelTextView slot,
        // goes first as the SolidButton.
        super(null, bindingComponent, ((SolidButton) views[5]), ((LinearLayout) views[3]), ((ReturnDetailItemsView) views[2]), ((ReturnRejectView) views[4]), ((BeNXToolbarView) views[1]));
        (((ConstraintLayout) views[0])).setTag(null);
        // Storing the binding under R.id.dataBinding lets it be fetched again from the view with
        // getTag(R.id.dataBinding).
        bindingComponent.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears all bits under the same lock that hasPendingBindings() and invalidateAll() use, so no reader sees a
            // half-made update.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, so the -1 start value and the 1 set by invalidateAll() both count.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits rather than adding to them, then calls requestRebind() only after the
            // lock is released.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

}
