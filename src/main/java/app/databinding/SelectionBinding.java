/*
 * Binds a layout with a toolbar, a scrollable container and a confirm button between two
 * guidelines. The constructor gets seven slots from mapBindings, passes the button, container and
 * toolbar to the base class, and casts the guidelines and the select text locally. The pending
 * state is a single long flag, and hasPendingBindings is true for any non-zero value, so both the
 * -1 set in the constructor and the 1 from invalidateAll count as pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public final class SelectionBinding extends ButtonToolbarBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.toolbarView, 1);
        viewIds.put(R.id.startGuideLine, 2);
        viewIds.put(R.id.endGuideLine, 3);
        viewIds.put(R.id.selectTextView, 4);
        viewIds.put(R.id.scrollLayout, 5);
        viewIds.put(R.id.confirmTextView, 6);
    }

    public SelectionBinding(View rootView) {
        // Seven slots: the root at 0 and the ids at 1 to 6.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 7, null, viewIds));
    }

    private SelectionBinding(View rootView, Object[] bindings) {
        // Slot 6 is read as a SolidButton and slot 5 as a LinearLayout; if the layout holds a
        // different view type there, these casts throw.
        super(null, rootView, (SolidButton) bindings[6], (LinearLayout) bindings[5], (BeNXToolbarView) bindings[1]);
        this.dirtyFlags = -1;
        // Mapped views that are cast but not kept in fields
        Guideline endGuideLine = (Guideline) bindings[3];
        BeNXTextView selectTextView = (BeNXTextView) bindings[4];
        Guideline startGuideLine = (Guideline) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
