/*
 * Binds the shipping-address list screen. Five ids map to slots 1 to 5, and mapBindings fills a
 * six-slot array with the root ConstraintLayout in slot 0. All five views go to
 * ToolbarRecyclerBinding2. dirtyFlags holds rebind state and is accessed here only inside
 * synchronized (this): invalidateAll() sets it and executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public final class ShippingAddressListBinding extends ToolbarRecyclerBinding2 {

    public static final SparseIntArray indexByViewId = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        indexByViewId.put(R.id.shippingAddressRecyclerView, 1);
        indexByViewId.put(R.id.confirmTextView, 2);
        indexByViewId.put(R.id.emptyTextView, 3);
        indexByViewId.put(R.id.toolbarView, 4);
        indexByViewId.put(R.id.addTextView, 5);
    }

    public ShippingAddressListBinding(View view) {
        this(view, mapBindings(null, view, 6, null, indexByViewId));
    }

    private ShippingAddressListBinding(View root, Object[] args) {
        // Root comes first here and the last argument is null. The views follow the base's
        // parameter order, so slot 5 (addTextView) is second and slot 2 (confirmTextView) is
        // fifth.
        super(root, (RecyclerView) args[1], (BeNXTextView) args[5], (BeNXTextView) args[3], (BeNXToolbarView) args[4], (SolidButton) args[2], null);
        ((ConstraintLayout) args[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0; requestRebind() is called without the lock held.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
