/*
 * Binds the checkout's shipping address block. The constructor maps twelve ids to slots 1 to 12,
 * passes eight of those views to AddressBaseBinding, clears the root's tag, tags the root with
 * this binding and marks it dirty. dirtyFlags is the only state: invalidateAll sets it to 1 and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it without setting
 * any view, so every text shown has to be written to the superclass's fields from outside.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;

public final class ShopCheckoutShippingAddressBinding extends AddressBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero from creation. The constructor's invalidateAll then sets it to 1, and only
     * executeBindings brings it to 0.
     */
    public long dirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.startGuideLine,1);
        sViewsWithIds.put(R.id.endGuideLine,2);
        sViewsWithIds.put(R.id.titleTextView,3);
        sViewsWithIds.put(R.id.changeTextView,4);
        sViewsWithIds.put(R.id.registerTextView,5);
        sViewsWithIds.put(R.id.informationGroup,6);
        sViewsWithIds.put(R.id.cautionLayout,7);
        sViewsWithIds.put(R.id.cautionTextView,8);
        sViewsWithIds.put(R.id.shippingUnavailableTextView,9);
        sViewsWithIds.put(R.id.nameTextView,10);
        sViewsWithIds.put(R.id.addressTextView,11);
        sViewsWithIds.put(R.id.phoneNumberTextView,12);
    }
    public ShopCheckoutShippingAddressBinding(View root) {
        // 13 is one above slot 12, phoneNumberTextView, the highest index read.
        this(root, ViewDataBinding.mapBindings(null, root, 13, null, sViewsWithIds));
    }
    private ShopCheckoutShippingAddressBinding(View root, Object[] bindings) {
        // Views go in the superclass's alphabetical order (address, caution layout, change, and so
        // on), so slot numbers jump. Six BeNXTextView arguments mean a swap still compiles. Slots
        // 1, 2, 3 and 8 are not passed.
        super(null, root, (co.valmetro.evlera.widget.BeNXTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[10]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[12]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[5]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[9]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // This tag lets DataBindingUtil.getBinding(root) return this binding later.
        root.setTag(R.id.dataBinding, this);
        // Runs after super() and the tags, so the rebind it requests finds every field set.
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Set under the same lock that hasPendingBindings and executeBindings take, so a
                // change made on one thread is seen by the others.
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
            // Only the flag is cleared. No view is written, so a rebind changes nothing on screen.
            this.dirtyFlags = 0;
        }
    }
}
