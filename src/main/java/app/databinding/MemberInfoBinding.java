/*
 * Binds a member-information row rooted at a ConstraintLayout. Five text views go to the
 * superclass: name, default mark, email, phone number and edit action. The guidelines, check image
 * and underline are mapped by id but not passed. No variables are bound, so the binding's only
 * state is mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class MemberInfoBinding extends FiveTextViewBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuideLine, 1);
        sViewsWithIds.put(R.id.endGuideLine, 2);
        sViewsWithIds.put(R.id.checkImageView, 3);
        sViewsWithIds.put(R.id.nameTextView, 4);
        sViewsWithIds.put(R.id.defaultTextView, 5);
        sViewsWithIds.put(R.id.emailTextView, 6);
        sViewsWithIds.put(R.id.phoneNumberTextView, 7);
        sViewsWithIds.put(R.id.editTextView, 8);
        sViewsWithIds.put(R.id.underLineView, 9);
    }


    public MemberInfoBinding(@NonNull View root) {
        // Ten slots: the root at 0 and nine ids at 1 to 9.
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
    }
    private MemberInfoBinding(View view, Object[] bindings) {
        // Argument order is slot 5 (default), 8 (edit), 6 (email), 4 (name), 7 (phone number).
        super(null, view, (BeNXTextView) bindings[5], (BeNXTextView) bindings[8], (BeNXTextView) bindings[6], (BeNXTextView) bindings[4], (BeNXTextView) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(co.valmetro.weply.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that hasPendingBindings and executeBindings take, so
                // the three methods see each other's writes from any thread.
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
