/*
 * Binds a layout holding a comment edit text and two text views: the constructor finds the views
 * by id, passes them to the base class and stores itself on the root view. A dirty flag, read and
 * written under the instance lock, is set by invalidateAll, reported by hasPendingBindings and
 * cleared by executeBindings, which has no expressions to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXTextView;

public final class CommentEditBinding extends EditTextBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.descriptionTextView, 1);
        viewIds.put(R.id.titleTextView, 2);
        viewIds.put(R.id.commentEditText, 3);
    }

    public CommentEditBinding(View rootView) {
        // The size 4 covers slots 0 to 3: the root sits at 0 and the highest id index, 3 for
        // commentEditText, still fits.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 4, null, viewIds));
    }

    private CommentEditBinding(View rootView, Object[] bindings) {
        // The slots are passed out of numeric order: 3 as the edit text, then 1 and 2 as the text
        // views.
        super(null, rootView, (BeNXEditText) bindings[3], (BeNXTextView) bindings[1], (BeNXTextView) bindings[2]);
        this.dirtyFlags = -1;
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
