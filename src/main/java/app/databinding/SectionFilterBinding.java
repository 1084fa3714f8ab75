/*
 * Finds five views in a layout whose root is a ConstraintLayout; it passes three of them, two text
 * views and a divider, to the superclass and only casts the fourth. The public constructor runs
 * mapBindings with the static id table and a count of 5, then the private constructor casts each
 * slot. dirtyFlags is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class SectionFilterBinding extends TitleDividerBinding2 {

    /**
     * Four ids in slots 1 to 4, after the root in slot 0.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.topDividerView, 1);
        sparseIntArray.put(R.id.sectionTextView, 2);
        sparseIntArray.put(R.id.filterTextView, 3);
        sparseIntArray.put(R.id.dividerView, 4);
    }

    public SectionFilterBinding(View view) {
        // 5 equals the highest slot (4) plus one.
        this(view, mapBindings(null, view, 5, null, viewsWithIds));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private SectionFilterBinding(View root, Object[] bindings) {
        // The superclass gets the slots in reverse order: filterTextView (3), sectionTextView (2),
        // then topDividerView (1).
        super(null, root, (BeNXTextView) bindings[3], (BeNXTextView) bindings[2], (View) bindings[1]);
        // This value is replaced by 1 when invalidateAll() runs at the end of this constructor.
        this.dirtyFlags = -1;
        // Views without a binding field are still type-checked
        View dividerView = (View) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
