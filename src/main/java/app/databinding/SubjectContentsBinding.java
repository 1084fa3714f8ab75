/*
 * Binds a two-text layout in a ConstraintLayout, passing a subject label and a contents label to
 * TwoTextBaseBinding. mapBindings fills three slots from viewsWithIds, and the private constructor
 * casts them and tags the root. dirtyFlags only tracks a pending rebind, since no variables are
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class SubjectContentsBinding extends TwoTextBaseBinding {

    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.subjectTextView, 1);
        sparseIntArray.put(R.id.contentsTextView, 2);
    }

    public SubjectContentsBinding(View view) {
        this(null, view, mapBindings(null, view, 3, null, viewsWithIds));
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

    private SubjectContentsBinding(Object obj, View view, Object[] objArr) {
        // The contents view from slot 2 goes first and the subject view from slot 1 second. Both
        // are BeNXTextView, so swapping them compiles but swaps the texts.
        super(obj, view, (BeNXTextView) objArr[2], (BeNXTextView) objArr[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
