/*
 * Binds the return reason form: a scroll view root wrapping a ConstraintLayout, an included header
 * layout with its own binding, and twelve identified views. The header binding arrives in slot 2
 * of the mapped array, and headerBinding is inherited from the base class. invalidateAll,
 * hasPendingBindings and executeBindings each act on this binding's flag and then on the header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBinding.IncludedLayouts;
import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.SolidButton;

public final class ReturnOrderReasonBinding extends SearchInputBaseBinding  {
    /**
     * Sized for the same 15 slots as the mapped array.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(15);
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        String[] stringArray = new String[]{"view_return_order_state_header_data"};
        // Marks slot 2 as an included layout, so mapBindings puts the header's binding object
        // there rather than a view.
        includedLayouts.setIncludes(new int[]{2}, new int[]{R.layout.view_return_order_state_header_data}, stringArray);
        viewIds = new SparseIntArray();
        viewIds.put(R.id.startGuideLine, 3);
        viewIds.put(R.id.endGuideLine, 4);
        viewIds.put(R.id.reasonTextView, 5);
        viewIds.put(R.id.selectReasonTextView, 6);
        viewIds.put(R.id.addPhotoTextView, 7);
        viewIds.put(R.id.maxPhotoTextView, 8);
        viewIds.put(R.id.belriToTextView, 9);
        viewIds.put(R.id.photosLayout, 10);
        viewIds.put(R.id.detailReasonTextView, 11);
        viewIds.put(R.id.detailReasonNestedScrollView, 12);
        viewIds.put(R.id.detailReasonEditText, 13);
        viewIds.put(R.id.confirmTextView, 14);
    }

    public ReturnOrderReasonBinding(View view) {
        // 15 slots: 0 is the scroll view root, 1 the ConstraintLayout inside it, 2 the header
        // binding, and 3 to 14 the ids in viewIds.
        this(view, mapBindings(null, view, 15, includedLayouts, viewIds));
    }

    private ReturnOrderReasonBinding(View view, Object[] objectArray) {
        super(null, view, (SolidButton)objectArray[14], (BeNXEditText)objectArray[13], (TwoTextBindingBase)objectArray[2], (BeNXTextView)objectArray[9], (LinearLayout)objectArray[10], (BeNXTextView)objectArray[6]);
        // Link the included header binding back to this binding.
        androidx.databinding.ViewDataBinding header = this.headerBinding;
        if (header != null) {
            // Once this link is set, the library forwards the header's requestRebind to this
            // binding, so header changes rebind the whole form.
            header.mContainingBinding = this;
        }
        ((NestedScrollView)objectArray[0]).setTag(null);
        ((ConstraintLayout)objectArray[1]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // After zeroing its own flags, this also calls executeBindingsInternal() on the header binding.
        this.headerBinding.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding's own flag is 0.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses 2 rather than 1. hasPendingBindings only tests the flag against 0, so any
            // non-zero value counts as pending.
            this.dirtyFlags = 2L;
        }
        // Invalidated before requestRebind, so the header is already dirty when the scheduled
        // executeBindings runs it.
        this.headerBinding.invalidateAll();
        this.requestRebind();
    }
}
