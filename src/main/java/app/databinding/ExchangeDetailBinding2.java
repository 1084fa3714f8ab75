/*
 * Binds a layout whose root ConstraintLayout holds a toolbar, an items view, an information
 * layout, a reject view and a button, and passes those views to the parent binding. The public
 * constructor maps the view tree into a slot array. The private one casts each slot, tags the root
 * with this binding and marks it dirty. The three overrides share one dirty flag guarded by the
 * object's lock, and executeBindings() sets no view values, only clearing that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;

public final class ExchangeDetailBinding2 extends ExchangeDetailBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, read as bindings[0] below, so the ids here start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarView, 1);
        sViewsWithIds.put(R.id.returnExchangeDetailItemsView, 2);
        sViewsWithIds.put(R.id.informationLayout, 3);
        sViewsWithIds.put(R.id.exchangeRejectView, 4);
        sViewsWithIds.put(R.id.cancelTextView, 5);
    }

    public long mDirtyFlags = -1;

    public ExchangeDetailBinding2(View root) {
        // 6 is the root slot plus the five ids, with cancelTextView last at 5.
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private ExchangeDetailBinding2(View root, Object[] bindings) {
        super(null, root
                , (co.valmetro.evlera.widget.SolidButton) bindings[5]
                , (co.valmetro.weply.screen.my.return_exchange.detail.exchange.view.ExchangeRejectView) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (co.valmetro.weply.screen.my.return_exchange.detail.exchange.view.ExchangeDetailItemsView) bindings[2]
                , (co.valmetro.evlera.widget.BeNXToolbarView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
