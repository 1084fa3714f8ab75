/*
 * Binds an emblem image and a title text view found by id under a root ConstraintLayout, with no
 * data variables. The public constructor maps the tree, and the private one hands the views to
 * EmblemTitleBinding and tags the root. dirtyFlags records whether a rebind is pending between
 * invalidateAll() and executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class EmblemBinding extends EmblemTitleBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
     * the array length of 3 is one past the highest value here.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.emblemImageView, 1);
        sparseIntArray.put(R.id.titleTextView, 2);
    }

    public EmblemBinding(View view) {
        this(view, mapBindings(null, view, 3, null, viewIds));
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
        // The flag is written under the lock and the rebind is requested after the lock is
        // released.
        requestRebind();
    }

    private EmblemBinding(View view, Object[] objArr) {
        super(null, view, (AppCompatImageView) objArr[1], (BeNXTextView) objArr[2]);
        // -1 has every bit set; invalidateAll() below replaces it with 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
