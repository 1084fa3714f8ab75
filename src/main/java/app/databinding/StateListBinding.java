/*
 * Concrete binding for a state list layout. mapBindings fills three slots (root, recycler, confirm
 * button) using viewIndexes. The private constructor hands the button and the recycler to
 * ButtonRecyclerBinding, registers the binding on the root under the dataBinding key, and marks it
 * pending through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.SolidButton;

public final class StateListBinding extends ButtonRecyclerBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.state1RecyclerView, 1);
        viewIndexes.put(R.id.confirmTextView, 2);
    }

    public StateListBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIndexes));
    }

    // The views are looked up once and then handed to the superclass constructor.
    private StateListBinding(View view, Object[] bindings) {
        // Slot 2 is confirmTextView and slot 1 is state1RecyclerView in viewIndexes. The
        // SolidButton cast requires the layout to declare that id as a SolidButton; otherwise
        // construction fails with ClassCastException.
        super(null, view, (SolidButton) bindings[2], (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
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
