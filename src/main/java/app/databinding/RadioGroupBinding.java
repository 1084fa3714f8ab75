/*
 * Binds a layout whose root ConstraintLayout holds a title text and a RadioGroup, and passes both
 * to the parent binding. The view tree is mapped into three slots and the root is tagged with this
 * binding. invalidateAll() then marks the binding dirty and asks for a rebind. executeBindings()
 * sets no values and only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;

public final class RadioGroupBinding extends RadioFilterBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.radioGroup, 2);
    }

    public long mDirtyFlags = -1;

    public RadioGroupBinding(View root) {
        // 3 slots: the root at 0, the title at 1 and the group at 2.
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private RadioGroupBinding(View root, Object[] bindings) {
        // The group at 2 goes before the title at 1 because that is the parent's parameter order.
        super(null, root
                , (android.widget.RadioGroup) bindings[2]
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[1]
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

    /**
     * The read happens under the lock executeBindings() and invalidateAll() use, so it reflects their last call.
     */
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
