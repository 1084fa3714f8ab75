/*
 * Binding for a layout whose root is a NestedScrollView, with a LinearLayout and two text views
 * mapped by id. mapBindings fills a four-slot array. Slot 0 is the root, and slots 3, 1 and 2 go
 * to ThreeViewBindingBase as the description text, the scroll layout and the title text, in that
 * order. dirtyFlags marks a pending rebind: it is 1 after invalidateAll() and 0 after
 * executeBindings(), which updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class ScrollTextBinding extends ThreeViewBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    // Collects the layout's views by their index before handing them to the base binding
    public ScrollTextBinding(View view) {
        this(view, mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private ScrollTextBinding(View view, Object[] bindings) {
        // Slot 3 (descriptionTextView) is cast first and slot 2 (titleTextView) last, matching the
        // base's parameter order rather than the map's order.
        this(null, view, (BeNXTextView) bindings[3], (LinearLayout) bindings[1], (BeNXTextView) bindings[2], (NestedScrollView) bindings[0]);
    }

    private ScrollTextBinding(Object obj, View view, BeNXTextView beNXTextView, LinearLayout linearLayout, BeNXTextView beNXTextView2, NestedScrollView nestedScrollView) {
        super(obj, view, beNXTextView, linearLayout, beNXTextView2);
        this.dirtyFlags = -1;
        // The root here is the NestedScrollView from slot 0, so it is that view's tag that is
        // cleared, while the outer view receives the binding tag under R.id.dataBinding.
        nestedScrollView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.scrollLayout, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.descriptionTextView, 3);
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
