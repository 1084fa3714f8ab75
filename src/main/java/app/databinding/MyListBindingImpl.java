/*
 * Wires a list screen into its base binding: a toolbar, a swipe-refresh container, a welcome view
 * and a recycler view. mapBindings fills a five-slot array by the ids in the static table, and the
 * constructor casts the slots into the base's fields. The constructor then tags the root and
 * schedules a first rebind, which here only clears dirtyFlags.
 */
package app.databinding;

import android.view.View;

import co.valmetro.weply.R;

public final class MyListBindingImpl extends MyPageBindingBase  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarView, 1);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.welcomeView, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public long dirtyFlags = -1L;

    public MyListBindingImpl(View root) {
        // 5 is the highest slot, 4, plus one for the top view in slot 0.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private MyListBindingImpl(View root, Object[] bindings) {
        // Views go in the base constructor's order: the recycler view (slot 4) first and the
        // toolbar (slot 1) third.
        super(null, root, (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (co.valmetro.evlera.widget.BeNXToolbarView) bindings[1]
            , (co.valmetro.weply.screen.my.view.MyWelcomeView) bindings[3]
            );
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
