/*
 * Binds a layout whose root is a NestedScrollView and hands its description text, inner
 * LinearLayout and title text to TextLayoutTextBindingBase. mapBindings fills 4 slots.
 * invalidateAll() sets dirtyFlags to 1 and requests a rebind, and executeBindings() answers it by
 * setting the flag to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class ScrollDescriptionBinding extends TextLayoutTextBindingBase  {

    public static final SparseIntArray viewIndexById = new SparseIntArray();
    static {
        viewIndexById.put(R.id.scrollLayout, 1);
        viewIndexById.put(R.id.titleTextView, 2);
        viewIndexById.put(R.id.descriptionTextView, 3);
    }

    public long dirtyFlags = -1L;

    public ScrollDescriptionBinding(View root) {
        this(root, mapBindings(null, root, 4, null, viewIndexById));
    }
    private ScrollDescriptionBinding(View root, Object[] bindings) {
        // Superclass order is description (slot 3), scroll layout (slot 1), then title (slot 2).
        super(null, root, (BeNXTextView) bindings[3],(LinearLayout) bindings[1],(BeNXTextView) bindings[2]);

        ((NestedScrollView) bindings[0]).setTag(null);
        // Tags the root with this binding before the rebind is requested.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
