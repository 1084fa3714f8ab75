/*
 * Binds an information-list block rooted at a ConstraintLayout. A title, a call-to-action text, a
 * list layout and a divider are found by id and passed to the superclass, while the two guidelines
 * are mapped but not passed. No values are bound, so the three overrides manage only mDirtyFlags.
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

public final class InformationListBinding extends TitleDividerBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuideLine, 1);
        sViewsWithIds.put(R.id.endGuideLine, 2);
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.callToActionTextView, 4);
        sViewsWithIds.put(R.id.informationListLayout, 5);
        sViewsWithIds.put(R.id.dividerView, 6);
    }


    public InformationListBinding(@NonNull View root) {
        // Seven slots: the root in slot 0 and six ids in slots 1 to 6.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }
    private InformationListBinding(View view, Object[] bindings) {
        // Passed as slot 4 (call to action), slot 6 (divider, as a plain View), slot 5 (list
        // layout) and slot 3 (title).
        super(null, view, (BeNXTextView) bindings[4], (View) bindings[6], (LinearLayout) bindings[5], (BeNXTextView) bindings[3]);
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
        // True while the flags are nonzero, which holds from construction until the first
        // executeBindings.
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
