/*
 * Binds a layout mapped into seven slots. It passes the confirm button (slot 6), the scroll layout
 * (slot 5) and the toolbar (slot 1) to ToolbarButtonBinding, while the guidelines and the select
 * text view are only cast from their slots. After the root's tag is cleared and the view is tagged
 * with this binding, invalidateAll() sets dirtyFlags to 1 and requests a rebind. executeBindings()
 * sets it back to 0 and touches no view. hasPendingBindings() is true exactly when dirtyFlags is
 * nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public final class SelectOptionBinding extends ToolbarButtonBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbarView, 1);
        viewIdMap.put(R.id.startGuideLine, 2);
        viewIdMap.put(R.id.endGuideLine, 3);
        viewIdMap.put(R.id.selectTextView, 4);
        viewIdMap.put(R.id.scrollLayout, 5);
        viewIdMap.put(R.id.confirmTextView, 6);
    }

    public SelectOptionBinding(View view) {
        // The count 7 is the root slot plus ids 1 through 6.
        this(view, mapBindings(null, view, 7, null, viewIdMap));
    }

    private SelectOptionBinding(View view, Object[] objs) {
        super(null, view, (SolidButton)objs[6], (LinearLayout)objs[5], (BeNXToolbarView)objs[1]);
        // All bits are set until invalidateAll() below sets the value to 1.
        this.dirtyFlags = -1L;
        Guideline endGuideLine = (Guideline)objs[3];
        BeNXTextView selectTextView = (BeNXTextView)objs[4];
        Guideline startGuideLine = (Guideline)objs[2];
        ConstraintLayout constraintLayout = (ConstraintLayout)objs[0];
        constraintLayout.setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }

        // requestRebind() runs after the lock is released, so it is never called while this binding's monitor
        // is held.
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }
}
