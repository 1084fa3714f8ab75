package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import co.valmetro.weply.R;

public final class SettingsInfoBinding extends SettingsInfoBindingBase  {

    // layout view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarView, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.artistShopInformation, 3);
        sViewsWithIds.put(R.id.languageInformation, 4);
        sViewsWithIds.put(R.id.currencyInformation, 5);
        sViewsWithIds.put(R.id.notificationInformation, 6);
        sViewsWithIds.put(R.id.termPolicyInformation, 7);
        sViewsWithIds.put(R.id.appVersionInformation, 8);
        sViewsWithIds.put(R.id.debugInformationTextView, 9);
    }

    public SettingsInfoBinding(View root) {
        // 10 slots: the 9 mapped ids at indices 1 to 9, plus index 0.
        this(root, mapBindings(null, root, 10, null, sViewsWithIds));
    }
    private SettingsInfoBinding(View root, Object[] bindings) {
        // Order must match the base constructor, so bindings[8] is passed first and bindings[1]
        // last.
        super(null, root
            , (co.valmetro.evlera.widget.InformationView) bindings[8]
            , (co.valmetro.evlera.widget.InformationView) bindings[3]
            , (co.valmetro.evlera.widget.InformationView) bindings[5]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[9]
            , (co.valmetro.evlera.widget.InformationView) bindings[4]
            , (co.valmetro.evlera.widget.InformationView) bindings[6]
            , (co.valmetro.evlera.widget.InformationView) bindings[7]
            , (co.valmetro.evlera.widget.BeNXToolbarView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The view at index 0 was just cast to ConstraintLayout; a different root type in the
        // layout throws ClassCastException.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // marks everything dirty, then calls requestRebind()
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flag write happens inside the monitor, while requestRebind() is called after it is
                // released.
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
        // Uses the same monitor as hasPendingBindings() and invalidateAll(), so a clear here is seen by the next check on
        // another thread.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
