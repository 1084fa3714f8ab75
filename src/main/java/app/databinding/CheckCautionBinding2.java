/*
 * Binds a caution block rooted at a ConstraintLayout. A title, a caution text and a check layout
 * are found by id and passed to the superclass. They are never updated afterwards, since
 * executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class CheckCautionBinding2 extends TextLayoutBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.cautionTextView, 2);
        sViewsWithIds.put(R.id.checkLayout, 3);
    }


    public CheckCautionBinding2(@NonNull View root) {
        // mapBindings returns four slots: slot 0 is the root and slots 1 to 3 are the views named
        // in sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private CheckCautionBinding2(View view, Object[] bindings) {
        // Arguments go out as slot 2 (caution text), slot 3 (check layout) and slot 1 (title); the
        // cast on slot 3 requires checkLayout to be a LinearLayout in the inflated layout.
        super(null, view, (BeNXTextView) bindings[2], (LinearLayout) bindings[3], (BeNXTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(co.valmetro.weply.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
            }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
