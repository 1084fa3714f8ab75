/*
 * Binds a layout whose root is a FrameLayout with one mapped text view, for FrameTextBaseBinding.
 * mapBindings fills the slot array, the root is tagged with this binding, and invalidateAll marks
 * a rebind as pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import co.valmetro.weply.R;

public final class FrameTextBinding extends FrameTextBaseBinding {

    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.textView, 1);
    }

    public FrameTextBinding(View view) {
        // Two slots: the FrameLayout root in slot 0 and the text view in slot 1.
        this(null, view, mapBindings(null, view, 2, null, viewsWithIds));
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

    /**
     * Slot 0 is cast to FrameLayout, unlike the ConstraintLayout roots of the other bindings here,
     * so a different root type in the layout fails this cast.
     */
    private FrameTextBinding(Object obj, View view, Object[] objArr) {
        super(0, view, obj);
        this.dirtyFlags = -1L;
        ((FrameLayout) objArr[0]).setTag(null);
        // This keyed tag is separate from the plain tag cleared just above, so the binding can
        // still be fetched from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
