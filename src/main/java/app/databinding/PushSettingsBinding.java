/*
 * Binds a layout with a toolbar, a product image and name, push and email texts, and a confirm
 * button. The constructor asks mapBindings for fourteen slots, passes eight views to the base
 * class and casts five more locally, then stores itself on the root view and invalidates. The
 * dirty flag, read and written under the instance lock, is the only state: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public final class PushSettingsBinding extends PushSettingsBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Indices run from 1 to 13, and mapBindings places the view with each of these ids at that
        // index of the returned array.
        viewIds.put(R.id.toolbarView, 1);
        viewIds.put(R.id.startGuideLine, 2);
        viewIds.put(R.id.endGuideLine, 3);
        viewIds.put(R.id.reminderTextView, 4);
        viewIds.put(R.id.descriptionTextView, 5);
        viewIds.put(R.id.dividerView, 6);
        viewIds.put(R.id.productImageView, 7);
        viewIds.put(R.id.productNameTextView, 8);
        viewIds.put(R.id.pushTextView, 9);
        viewIds.put(R.id.appPushDescriptionTextView, 10);
        viewIds.put(R.id.appPushDescriptionUnderLineView, 11);
        viewIds.put(R.id.emailTextView, 12);
        viewIds.put(R.id.confirmTextView, 13);
    }

    public PushSettingsBinding(View rootView) {
        // 14 is the highest index, 13 for confirmTextView, plus one for the root at slot 0.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 14, null, viewIds));
    }

    private PushSettingsBinding(View rootView, Object[] bindings) {
        // The arguments go in slot order 10, 11, 13, 12, 7, 8, 9, 1, and slot 13 is read as a
        // SolidButton.
        super(null, rootView, (BeNXTextView) bindings[10], (View) bindings[11], (SolidButton) bindings[13], (BeNXTextView) bindings[12], (AppCompatImageView) bindings[7], (BeNXTextView) bindings[8], (BeNXTextView) bindings[9], (BeNXToolbarView) bindings[1]);
        this.dirtyFlags = -1;
        // Mapped views that are cast but not kept in fields
        BeNXTextView descriptionTextView = (BeNXTextView) bindings[5];
        View dividerView = (View) bindings[6];
        Guideline endGuideLine = (Guideline) bindings[3];
        BeNXTextView reminderTextView = (BeNXTextView) bindings[4];
        Guideline startGuideLine = (Guideline) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
