/*
 * Binding over StickyHeaderRefreshBinding that receives its recycler view and refresh layout from
 * the caller instead of mapping them from the root. dirtyFlags is its only state and is read and
 * written under the binding's monitor. invalidateAll() sets it to 1 and requests a rebind, and
 * executeBindings() resets it to 0 without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.StickyHeaderRecyclerView;

public final class StickyRecyclerBinding extends StickyHeaderRefreshBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /** The name the mapper reads the map by. */
    public static final SparseIntArray viewsWithIds = viewIdMap;

    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.recyclerView, 1);
    }

    /**
     * invalidateAll() is not called here, so dirtyFlags keeps its default 0 and hasPendingBindings() reports false until invalidateAll()
     * runs.
     */
    public StickyRecyclerBinding(Object parent, View view, StickyHeaderRecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(parent, view, recyclerView, swipeRefreshLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }
}
