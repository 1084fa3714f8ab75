/*
 * Binds a list screen: a recycler keyed shippingAddressRecyclerView, an empty label, a toolbar, an
 * add label and a confirm button. The constructor maps five ids, hands all five views to
 * ListBaseBinding with a trailing null, clears the root's tag, tags the root with this binding and
 * marks it dirty. dirtyFlags is the only state here: the three overrides set, report and clear it
 * under the binding's lock, and executeBindings writes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;

public final class SyvaZaListBinding extends ListBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero from creation, so the binding reports pending work until executeBindings first runs.
     */
    public long dirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.shippingAddressRecyclerView,1);
        // Named confirmTextView, but slot 2 is cast to SolidButton, so any other view type under
        // this id throws ClassCastException in the constructor.
        sViewsWithIds.put(R.id.confirmTextView,2);
        sViewsWithIds.put(R.id.emptyTextView,3);
        sViewsWithIds.put(R.id.toolbarView,4);
        sViewsWithIds.put(R.id.addTextView,5);
    }
    public SyvaZaListBinding(View root) {
        // 6 is one above slot 5, the highest index read.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }
    private SyvaZaListBinding(View root, Object[] bindings) {
        // Root comes first and null last in this superclass call. Views go in parameter order, so
        // the slots read 1, 5, 3, 4, 2. Swapping two BeNXTextView slots still compiles.
        super(root, (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[5]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[3]
            , (co.valmetro.evlera.widget.BeNXToolbarView) bindings[4]
            , (co.valmetro.evlera.widget.SolidButton) bindings[2], null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // This tag lets DataBindingUtil.getBinding(root) return this binding later.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after the superclass holds its views and the tag is set.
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
