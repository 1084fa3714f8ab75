/*
 * Name form binding whose views are supplied by the caller and passed straight to
 * NameEditBaseBinding, plus a dirty flag that invalidateAll sets and executeBindings clears.
 * Unlike the sibling bindings, it does not look views up from a root or mark itself dirty when
 * built.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXTextView;

public final class NameBinding extends NameEditBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, so hasPendingBindings returns false until invalidateAll is called.
     */
    public long dirtyFlags;
    static {
        sViewsWithIds.put(R.id.topNameTextView,1);
        sViewsWithIds.put(R.id.topNameEditText,2);
        sViewsWithIds.put(R.id.topNameErrorText,3);
        sViewsWithIds.put(R.id.bottomNameTextView,4);
        sViewsWithIds.put(R.id.bottomNameEditText,5);
        sViewsWithIds.put(R.id.descriptionTextView,6);
        sViewsWithIds.put(R.id.bottomNameErrorText,7);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Requests the rebind outside the lock, after the flag is set.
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
    /**
     * Parameter order matches NameEditBaseBinding's and must stay in step with it, since arguments
     * are forwarded by position.
     */
    public NameBinding(Object component, View root, BeNXEditText bottomNameEditText
        , BeNXTextView bottomNameErrorText
        , BeNXTextView bottomNameTextView
        , BeNXTextView descriptionTextView
        , LinearLayout layout
        , BeNXEditText topNameEditText
        , BeNXTextView topNameErrorText
        , BeNXTextView topNameTextView) {
        super(component, root, bottomNameEditText
            , bottomNameErrorText
            , bottomNameTextView
            , descriptionTextView
            , layout
            , topNameEditText
            , topNameErrorText
            , topNameTextView);
    }
}
