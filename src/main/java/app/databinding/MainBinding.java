/*
 * Binds the main screen: a FragmentContainerView, a MenuBarView and a nested ConstraintLayout
 * inside a ConstraintLayout root, all handed to MainFragmentBaseBinding. mapBindings builds a
 * four-slot array from viewsWithIds, and the private constructor casts each slot, tags the root
 * and calls invalidateAll. With no variables bound, executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.main.view.MenuBarView;

public final class MainBinding extends MainFragmentBaseBinding {

    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.fragmentContainerView, 1);
        sparseIntArray.put(R.id.menubarView, 2);
        sparseIntArray.put(R.id.splashLayout, 3);
    }

    public MainBinding(View view) {
        // Four slots: the root in slot 0 and the three ids in slots 1 to 3.
        this(null, view, mapBindings(null, view, 4, null, viewsWithIds));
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

    private MainBinding(Object obj, View view, Object[] objArr) {
        // Slots 1 to 3 are passed in order. Slots 0 and 3 are both ConstraintLayout, so the root
        // is handled separately below and is not passed here.
        super(obj, view, (FragmentContainerView) objArr[1], (MenuBarView) objArr[2], (ConstraintLayout) objArr[3]);
        // invalidateAll() below overwrites this with 1, so hasPendingBindings() reports true right after construction.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
