/*
 * A concrete binding for a four-field address form that resolves its views from the layout itself,
 * passes them to AddressFieldsBinding, then marks itself dirty and requests a rebind. It binds no
 * data: executeBindings only clears the dirty flags, so the invalidateAll, hasPendingBindings,
 * executeBindings cycle runs without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;

public final class RegisterAddressKoreaBinding extends AddressFieldsBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns; for example address2EditText
     * goes to slot 2, which the constructor casts to BeNXEditText.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, all bits set, so the binding reads as pending until executeBindings clears it.
     */
    public long dirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.addressTextView,1);
        sViewsWithIds.put(R.id.address2EditText,2);
        sViewsWithIds.put(R.id.addressErrorText,3);
        sViewsWithIds.put(R.id.zipCodeTextView,4);
    }
    public RegisterAddressKoreaBinding(View root) {
        // 5 is one above slot 4, zipCodeTextView, the highest index read.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private RegisterAddressKoreaBinding(View root, Object[] bindings) {
        // Slots go in AddressFieldsBinding's alphabetical order (2, 3, 1, 4). The null component
        // comes last, matching that base's signature.
        super(root, (co.valmetro.evlera.widget.BeNXEditText) bindings[2]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[3]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[1]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[4], null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding so the binding can be found again
        // from the view.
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
