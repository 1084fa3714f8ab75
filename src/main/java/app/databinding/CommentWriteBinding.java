/*
 * Binds a layout that has a title text view and a comment edit text. Both are mapped by id into a
 * three-slot array and passed to the base class. A single dirty bit, set in the constructor
 * through invalidateAll() and cleared by executeBindings(), drives hasPendingBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import co.valmetro.weply.R;

public final class CommentWriteBinding extends EditTextBaseBinding2  {

    // layout view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.commentEditText, 2);
    }

    public CommentWriteBinding(View root) {
        // Three slots: index 0 is the root layout, and 1 and 2 come from the id table above.
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private CommentWriteBinding(View root, Object[] bindings) {
        // The edit text (slot 2) goes first, then the title (slot 1), the reverse of the id
        // table's order.
        super(null, root
            , (co.valmetro.evlera.widget.BeNXEditText) bindings[2]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // marks everything dirty, then calls requestRebind()
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // true while any dirty flag is set
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the dirty flags
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
