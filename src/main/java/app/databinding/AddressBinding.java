/*
 * Binds an address layout rooted at a LinearLayout that has no binding variables. The constructor
 * maps the view tree into four slots, hands three text views to the superclass, tags the root with
 * this binding and marks itself dirty. The other methods share only mDirtyFlags: they set it, test
 * it against zero and clear it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class AddressBinding extends ThreeTextViewBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so the binding counts as pending as soon as the superclass
     * constructor returns; the invalidateAll call in the constructor then narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.streetAddressTextView, 1);
        sViewsWithIds.put(R.id.oldAddressTextView, 2);
        sViewsWithIds.put(R.id.zipCodeTextView, 3);
    }


    public AddressBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private AddressBinding(View view, Object[] bindings) {
        // The superclass receives slot 2 (old address) first, then slot 1 (street address), then
        // slot 3 (zip code).
        super(null, view, (BeNXTextView) bindings[2], (BeNXTextView) bindings[1], (BeNXTextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(co.valmetro.weply.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
            }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
