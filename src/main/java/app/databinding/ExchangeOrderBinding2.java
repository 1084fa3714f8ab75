package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import co.valmetro.weply.R;

public final class ExchangeOrderBinding2 extends ExchangeOrderBaseBinding  {

    // layout view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarView, 1);
        sViewsWithIds.put(R.id.exchangeOrderStateView, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    public ExchangeOrderBinding2(View root) {
        // 4 slots: ids at indices 1 to 3 plus index 0.
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private ExchangeOrderBinding2(View root, Object[] bindings) {
        // The order 2, 1, 3 fits the base's parameters: state view, toolbar, then ViewPager2, as
        // the casts show.
        super(null, root
            , (co.valmetro.weply.screen.my.orders.exchange_order.view.ExchangeOrderStateView) bindings[2]
            , (co.valmetro.evlera.widget.BeNXToolbarView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last, so invalidateAll() acts on an instance whose fields and root tag are already set.
        invalidateAll();
    }

    // marks everything dirty, then calls requestRebind()
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // true while any dirty flag is set
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the dirty flags
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
