/*
 * Binds the address-info layout. indexByViewId maps nine view ids to slots 1 to 9, and the public
 * constructor has mapBindings fill a ten-slot array from the view tree. The private constructor
 * passes eight of those views to GroupedTextBinding and casts the rest; slot 0 is cast to
 * ConstraintLayout as the root. Rebind state is the dirtyFlags long, which the methods here touch
 * only under the binding's own lock: invalidateAll() sets it and asks for a rebind, and
 * executeBindings() clears it without writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class AddressInfoBinding extends GroupedTextBinding {

    public static final SparseIntArray indexByViewId = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        indexByViewId.put(R.id.startGuideLine, 1);
        indexByViewId.put(R.id.endGuideLine, 2);
        indexByViewId.put(R.id.titleTextView, 3);
        indexByViewId.put(R.id.changeTextView, 4);
        indexByViewId.put(R.id.registerTextView, 5);
        indexByViewId.put(R.id.informationGroup, 6);
        indexByViewId.put(R.id.nameTextView, 7);
        indexByViewId.put(R.id.addressTextView, 8);
        indexByViewId.put(R.id.phoneNumberTextView, 9);
    }

    public AddressInfoBinding(View view) {
        // The size 10 is the nine mapped ids plus slot 0 for the root. An id missing from the tree
        // leaves its slot null, and a view of the wrong class makes a cast in the private
        // constructor throw ClassCastException.
        this(view, mapBindings(null, view, 10, null, indexByViewId));
    }

    private AddressInfoBinding(View root, Object[] args) {
        super(null, root, (BeNXTextView) args[8], (BeNXTextView) args[4], (Group) args[6], (BeNXTextView) args[7], (BeNXTextView) args[9], (BeNXTextView) args[5]);
        // views the base binding does not keep are still type-checked
        Guideline endGuideLine = (Guideline) args[2];
        Guideline startGuideLine = (Guideline) args[1];
        BeNXTextView titleTextView = (BeNXTextView) args[3];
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
            // Reads under the same lock that executeBindings() and invalidateAll() write under.
            return (dirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
