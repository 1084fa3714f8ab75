/*
 * Binds an email-registration block rooted at a ConstraintLayout. Seven views, one of them a
 * constraint Group, are found by id and handed to the superclass, while the guidelines and the
 * title are mapped only. Construction ends with invalidateAll, and since nothing is bound,
 * executeBindings just clears the flag that call sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class RegisterEmailBinding extends GroupTextBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuideLine, 1);
        sViewsWithIds.put(R.id.endGuideLine, 2);
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.editTextView, 4);
        sViewsWithIds.put(R.id.registerTextView, 5);
        sViewsWithIds.put(R.id.informationGroup, 6);
        sViewsWithIds.put(R.id.nameTextView, 7);
        sViewsWithIds.put(R.id.emailTextView, 8);
        sViewsWithIds.put(R.id.phoneNumberTextView, 9);
        sViewsWithIds.put(R.id.emailEditableDescriptionTextView, 10);
    }


    public RegisterEmailBinding(@NonNull View root) {
        // Eleven slots: the root at 0 and ten ids at 1 to 10.
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, sViewsWithIds));
    }
    private RegisterEmailBinding(View view, Object[] bindings) {
        // Passed as slot 4 (edit), 10 (email-editable description), 8 (email), 6 (information
        // group), 7 (name), 9 (phone number) and 5 (register); slot 3, the title, is not passed.
        super(null, view, (BeNXTextView) bindings[4], (BeNXTextView) bindings[10], (BeNXTextView) bindings[8], (Group) bindings[6], (BeNXTextView) bindings[7], (BeNXTextView) bindings[9], (BeNXTextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
                    // Returns true from construction until the first executeBindings, since the
                    // flags start nonzero.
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
