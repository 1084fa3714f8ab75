/*
 * Binds a title and description pair laid out between two guide lines and hands the text views to
 * TextPairBindingBase. Construction maps the tree, tags the root with this binding and calls
 * invalidateAll(). After that, hasPendingBindings() is true until executeBindings() runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class GuideTitleDescriptionBinding extends TextPairBindingBase {

    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.startGuideLine, 1);
        sparseIntArray.put(R.id.endGuideLine, 2);
        sparseIntArray.put(R.id.titleTextView, 3);
        sparseIntArray.put(R.id.descriptionTextView, 4);
    }

    public GuideTitleDescriptionBinding(View view) {
        this(view, mapBindings(null, view, 5, null, viewIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private GuideTitleDescriptionBinding(View view, Object[] objArr) {
        // Only slots 4 and 3 go to the superclass, in that order: the description view with id
        // descriptionTextView before the one with id titleTextView.
        super(view, (BeNXTextView) objArr[4], (BeNXTextView) objArr[3], null);
        // Every bit is set at first, and the invalidateAll() call at the end of this constructor
        // narrows the value to 1 before the constructor returns.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
