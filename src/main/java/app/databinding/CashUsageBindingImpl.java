/*
 * Wires the cash-usage layout's views into the fields of its base binding. The static table gives
 * each view id a slot, and mapBindings fills an array by those slots. The private constructor
 * casts each slot to the base constructor's parameter type, in the base's order. It then tags the
 * root and calls invalidateAll() to schedule a rebind, and a rebind only clears dirtyFlags because
 * executeBindings() has nothing to copy into the views.
 */
package app.databinding;

import android.view.View;

import co.valmetro.weply.R;

public final class CashUsageBindingImpl extends CashUsageBinding  {

    /**
     * Slot 0 is kept for the layout's top view, so the ids use slots 1 to 13. A new id needs the
     * next free slot and a larger array size in the constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.startGuideLine, 1);
        sViewsWithIds.put(R.id.endGuideLine, 2);
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.registerTextView, 4);
        sViewsWithIds.put(R.id.cashLayout, 5);
        sViewsWithIds.put(R.id.usedCashView, 6);
        sViewsWithIds.put(R.id.currencySymbolTextView, 7);
        sViewsWithIds.put(R.id.usedCashEditText, 8);
        sViewsWithIds.put(R.id.applyTextView, 9);
        sViewsWithIds.put(R.id.retentionTextView, 10);
        sViewsWithIds.put(R.id.totalCashTextView, 11);
        sViewsWithIds.put(R.id.expectedExpiredCashTextView, 12);
        sViewsWithIds.put(R.id.alwaysUseAllCashCheckBox, 13);
    }

    /**
     * Starts with every bit set. invalidateAll() at the end of the constructor narrows it to 1, so either way
     * hasPendingBindings() reports work until executeBindings() clears it.
     */
    public long dirtyFlags = -1L;

    public CashUsageBindingImpl(View root) {
        // 14 is the highest slot, 13, plus one. A smaller size would put bindings[13] out of
        // range.
        this(root, mapBindings(null, root, 14, null, sViewsWithIds));
    }
    private CashUsageBindingImpl(View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, the check
        // box in slot 13 goes first and the used-cash view in slot 6 goes last.
        super(null, root, (co.valmetro.evlera.widget.BeNXCheckBoxView) bindings[13]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[7]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[12]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[4]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[11]
            , (co.valmetro.evlera.widget.BeNXEditText) bindings[8]
            , (android.view.View) bindings[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Without a lock, Java does not make long writes atomic, so dirtyFlags is read and written
        // only inside synchronized(this).
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
