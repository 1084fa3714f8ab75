/*
 * Binds a product list layout: a swipe-to-refresh layout, a recycler view, an empty text, and a
 * subcategory panel with a scroll view, a flexbox layout and a close image. Six of the seven id
 * views go to the base class, and the scroll view is cast locally. Construction tags the root and
 * invalidates, and a long flag under the instance lock records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

import com.google.android.flexbox.FlexboxLayout;

public final class SubcategoryBinding extends SwipeListBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.swipeRefreshLayout, 1);
        viewIds.put(R.id.saleRecyclerView, 2);
        viewIds.put(R.id.emptyProductTextView, 3);
        viewIds.put(R.id.subcategoryLayout, 4);
        viewIds.put(R.id.subcategoryScrollView, 5);
        viewIds.put(R.id.subcategoryFlexboxLayout, 6);
        viewIds.put(R.id.closeImageView, 7);
    }

    public SubcategoryBinding(View rootView) {
        // Eight slots: the root at 0 and seven ids at 1 to 7.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 8, null, viewIds));
    }

    private SubcategoryBinding(View rootView, Object[] bindings) {
        // The arguments are slots 7, 3, 2, 6, 4 and 1, and each cast throws if the layout holds a
        // different type at that id.
        super(null, rootView, (AppCompatImageView) bindings[7], (BeNXTextView) bindings[3], (RecyclerView) bindings[2], (FlexboxLayout) bindings[6], (ConstraintLayout) bindings[4], (SwipeRefreshLayout) bindings[1]);
        this.dirtyFlags = -1;
        // Mapped view that is cast but not kept in a field
        NestedScrollView subcategoryScrollView = (NestedScrollView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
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
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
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
