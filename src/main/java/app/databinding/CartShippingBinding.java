/*
 * Binds the cart shipping screen. The public constructor collects the layout's views into a
 * 14-slot array and checks the included header's required children. It then hands the views to
 * CartBinding and marks the binding dirty. The id table fixes which slot each view lands in, and
 * the casts in the private constructor rely on those slots. executeBindings only clears the dirty
 * flag, so no view values are pushed from here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import views.ViewFinder;
import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class CartShippingBinding extends CartBinding {
    /**
     * Maps a view id to its slot in the bindings array; slots 0 and 1 are not in this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, then invalidateAll in the constructor narrows it to 1.
     */
    public long dirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.emptyCartShippingGroupHeader,2);
        sViewsWithIds.put(R.id.toolbarView,3);
        sViewsWithIds.put(R.id.deleteAllSoldOutTextView,4);
        sViewsWithIds.put(R.id.swipeRefreshLayout,5);
        sViewsWithIds.put(R.id.shippingGroupRecyclerView,6);
        sViewsWithIds.put(R.id.emptyCartScrollView,7);
        sViewsWithIds.put(R.id.descriptionTextView,8);
        sViewsWithIds.put(R.id.moveTextView,9);
        sViewsWithIds.put(R.id.recentlyGroup,10);
        sViewsWithIds.put(R.id.recentlyTopLineView,11);
        sViewsWithIds.put(R.id.recentlyTextView,12);
        sViewsWithIds.put(R.id.recentlyRecyclerView,13);
    }
    public CartShippingBinding(View root) {
        // The header check runs on the array before the private constructor casts its entries.
        this(root, checkHeaderViews(ViewDataBinding.mapBindings(null, root, 14, null, sViewsWithIds)));
    }
    private CartShippingBinding(View root, Object[] bindings) {
        super(null, root, (android.widget.TextView) bindings[4]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (co.valmetro.evlera.widget.SmallSolidButton) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (co.valmetro.evlera.widget.BeNXToolbarView) bindings[3]);
        // Clears the tags of the layout views in slots 1 and 0 after those views have been read.
        this.cartShippingLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    // Throws when the included header layout lacks one of its required child views.
    private static Object[] checkHeaderViews(Object[] bindings) {
        Object header = bindings[2];
        if (header != null) {
            View headerView = (View) header;
            // Tracks which child is being checked, so the error names the first one missing. If
            // the guide text view exists but the divider does not, id is dividerView when the
            // throw is reached.
            int id = R.id.cartDeleteGuideTextView;
            if ((BeNXTextView) ViewFinder.findChildViewById(headerView, R.id.cartDeleteGuideTextView) != null) {
                id = R.id.dividerView;
                if (ViewFinder.findChildViewById(headerView, R.id.dividerView) != null) {
                    // The header must be a LinearLayoutCompat; any other type fails this cast with
                    // ClassCastException.
                    LinearLayoutCompat headerLayout = (LinearLayoutCompat) headerView;
                    return bindings;
                }
            }
            String resourceName = headerView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // A missing header (a null slot 2) is allowed and skips the check.
        return bindings;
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
