/*
 * Binds a scrolling block with a title and a description. Three ids fill slots 1 to 3 of a 4-slot
 * array. Only the LinearLayout in slot 1 goes to SingleViewBinding, followed by a 0, while the two
 * text views are cast but not kept. Its root in slot 0 is a NestedScrollView rather than a
 * ConstraintLayout, and it is tagged with this binding before invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class ScrollTitleDescriptionBinding extends SingleViewBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * This starts at -1, which is nonzero, so hasPendingBindings() reports pending changes even before invalidateAll() first
     * runs.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.scrollLayout, 1);
        viewIdMap.put(R.id.titleTextView, 2);
        viewIdMap.put(R.id.descriptionTextView, 3);
    }

    public ScrollTitleDescriptionBinding(View view) {
        this(view, mapBindings(null, view, 4, null, viewIdMap));
    }

    private ScrollTitleDescriptionBinding(View view, Object[] bindings) {
        // Slot 1 is scrollLayout, cast to LinearLayout. The trailing 0 is passed as given.
        super(null, view, (LinearLayout) bindings[1], 0);
        // Checks the types of views that no field keeps
        BeNXTextView descriptionTextView = (BeNXTextView) bindings[3];
        BeNXTextView titleTextView = (BeNXTextView) bindings[2];
        ((NestedScrollView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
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
            return this.dirtyFlags != 0;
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
