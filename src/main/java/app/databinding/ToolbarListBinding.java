/*
 * Concrete binding for a list screen with a toolbar, two guidelines, a select text, a RecyclerView
 * and a confirm button. The public constructor collects seven slots via mapBindings and
 * viewIndexes. The private constructor hands the button, recycler and toolbar to
 * ToolbarRecyclerBinding, reads the other slots into locals, registers itself on the root and
 * calls invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public final class ToolbarListBinding extends ToolbarRecyclerBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.toolbarView, 1);
        viewIndexes.put(R.id.startGuideLine, 2);
        viewIndexes.put(R.id.endGuideLine, 3);
        viewIndexes.put(R.id.selectTextView, 4);
        viewIndexes.put(R.id.recyclerView, 5);
        viewIndexes.put(R.id.confirmTextView, 6);
    }

    public ToolbarListBinding(View view) {
        // Seven slots: slot 0 for the root ConstraintLayout plus the six ids in viewIndexes,
        // numbered 1 to 6.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIndexes));
    }

    // The views are looked up once and then handed to the superclass constructor.
    private ToolbarListBinding(View view, Object[] bindings) {
        // Slots 6, 5 and 1 are confirmTextView, recyclerView and toolbarView in viewIndexes.
        // selectTextView (slot 4) and the guidelines (slots 2 and 3) stay local.
        super(null, view, (SolidButton) bindings[6], (RecyclerView) bindings[5], (BeNXToolbarView) bindings[1]);
        SolidButton confirmTextView = (SolidButton) bindings[6];
        Guideline endGuideLine = (Guideline) bindings[3];
        RecyclerView recyclerView = (RecyclerView) bindings[5];
        BeNXTextView selectTextView = (BeNXTextView) bindings[4];
        Guideline startGuideLine = (Guideline) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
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
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Runs after the lock is released, so scheduling the rebind never happens while this
        // binding's monitor is held.
        requestRebind();
    }
}
