/*
 * Binds an exchange-reason form rooted at a NestedScrollView that embeds one included layout. The
 * constructor maps fifteen slots, takes the included layout's binding from slot 2 and links it
 * back to this binding. invalidateAll, hasPendingBindings and executeBindings each act on this
 * binding's flags first and then forward to countInputBinding. A rebind therefore clears this
 * binding's flags and runs the child's pass in the same call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.SolidButton;

public final class ExchangeReasonBinding extends InputFieldBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;


    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Slot 2 is filled with the binding of view_exchange_order_state_header_data rather than a
        // plain view, which is why the constructor casts it to TextViewsBaseBinding; slots 3 to 14
        // come from sViewsWithIds.
        sIncludes.setIncludes(new int[]{2}, new int[]{co.valmetro.weply.R.layout.view_exchange_order_state_header_data}, new String[]{"view_exchange_order_state_header_data"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuideLine, 3);
        sViewsWithIds.put(R.id.endGuideLine, 4);
        sViewsWithIds.put(R.id.reasonTextView, 5);
        sViewsWithIds.put(R.id.selectReasonTextView, 6);
        sViewsWithIds.put(R.id.addPhotoTextView, 7);
        sViewsWithIds.put(R.id.maxPhotoTextView, 8);
        sViewsWithIds.put(R.id.belriToTextView, 9);
        sViewsWithIds.put(R.id.photosLayout, 10);
        sViewsWithIds.put(R.id.detailReasonTextView, 11);
        sViewsWithIds.put(R.id.detailReasonNestedScrollView, 12);
        sViewsWithIds.put(R.id.detailReasonEditText, 13);
        sViewsWithIds.put(R.id.confirmTextView, 14);
    }


    public ExchangeReasonBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 15, sIncludes, sViewsWithIds));
    }
    private ExchangeReasonBinding(View view, Object[] bindings) {
        super(null, view, (SolidButton) bindings[14], (BeNXEditText) bindings[13], (TextViewsBaseBinding) bindings[2], (BeNXTextView) bindings[9], (LinearLayout) bindings[10], (BeNXTextView) bindings[6]);
        if (countInputBinding != null) {
            // Setting mContainingBinding routes the child's rebind requests through this binding,
            // which then runs the child's pass from executeBindings.
            countInputBinding.mContainingBinding = this;
        }
        ((NestedScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        view.setTag(co.valmetro.weply.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set; hasPendingBindings tests against zero, so the choice of bit
                // doesn't change its answer.
                mDirtyFlags = 0x2L;
            }
        countInputBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        // Pending work in the included layout counts as pending here too, checked only after this
        // binding's own flags are zero.
        if (countInputBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        countInputBinding.executeBindingsInternal();
    }
}
