/*
 * Binds a layout in which a title text, a reject description text and a DotDescriptionView
 * container all go to the base class, so no mapped view is left over. Like the other bindings
 * here, it keeps one dirty flag that invalidateAll sets to 1 and executeBindings sets to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.common.view.DotDescriptionView;
import co.valmetro.evlera.widget.BeNXTextView;

public final class RejectDescriptionBinding extends DotDescriptionBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.titleTextView, 1);
        viewIds.put(R.id.rejectDescriptionTextView, 2);
        viewIds.put(R.id.descriptionsLayout, 3);
    }

    public RejectDescriptionBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 4, null, viewIds));
    }

    private RejectDescriptionBinding(View rootView, Object[] bindings) {
        // The slots are passed in reverse order: 3, then 2, then 1.
        super(null, rootView, (DotDescriptionView) bindings[3], (BeNXTextView) bindings[2], (BeNXTextView) bindings[1]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // Called last, so the flag becomes 1 and a rebind is requested only once the views are in
        // place.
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
