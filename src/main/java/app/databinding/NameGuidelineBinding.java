/*
 * Binds a layout with a name text view and two guidelines, passing only the text view to the base
 * class. The constructor maps the views, tags the root with this binding and marks everything
 * dirty, and the three overrides share a single flag that executeBindings resets to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class NameGuidelineBinding extends TextBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.startGuideLine, 1);
        viewIds.put(R.id.endGuideLine, 2);
        viewIds.put(R.id.nameTextView, 3);
    }

    public NameGuidelineBinding(View rootView) {
        // The count 4 must stay above the largest index in viewIds, which is 3 for nameTextView,
        // so every mapped view has a slot.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 4, null, viewIds));
    }

    private NameGuidelineBinding(View rootView, Object[] bindings) {
        super(null, rootView, (BeNXTextView) bindings[3]);
        this.dirtyFlags = -1;
        // Mapped views that are cast but not kept in fields
        Guideline endGuideLine = (Guideline) bindings[2];
        Guideline startGuideLine = (Guideline) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under the dataBinding tag key lets code that holds only the root
        // view get this binding back.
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
