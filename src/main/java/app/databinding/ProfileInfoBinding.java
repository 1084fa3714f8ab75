/*
 * Concrete binding for the profile information layout. The public constructor has mapBindings fill
 * ten slots. The private one passes six of them to ProfileInfoBaseBinding, reads the guidelines
 * and the title into locals, registers itself on the root and calls invalidateAll. After that,
 * dirtyFlags is the only state linking invalidateAll, executeBindings and hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class ProfileInfoBinding extends ProfileInfoBaseBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.startGuideLine, 1);
        viewIndexes.put(R.id.endGuideLine, 2);
        viewIndexes.put(R.id.titleTextView, 3);
        viewIndexes.put(R.id.changeTextView, 4);
        viewIndexes.put(R.id.registerTextView, 5);
        viewIndexes.put(R.id.informationGroup, 6);
        viewIndexes.put(R.id.nameTextView, 7);
        viewIndexes.put(R.id.addressTextView, 8);
        viewIndexes.put(R.id.phoneNumberTextView, 9);
    }

    public ProfileInfoBinding(View view) {
        // The count 10 is one more than the nine entries in viewIndexes, which leaves slot 0 for
        // the root ConstraintLayout.
        this(view, ViewDataBinding.mapBindings(null, view, 10, null, viewIndexes));
    }

    // The views are looked up once and then handed to the superclass constructor.
    private ProfileInfoBinding(View view, Object[] bindings) {
        // The arguments follow the superclass order address, change, group, name, phone, register,
        // so the slots are 8, 4, 6, 7, 9, 5 as assigned in viewIndexes. Slot 3, the title, has no
        // superclass field.
        super(null, view, ((BeNXTextView) bindings[8]), ((BeNXTextView) bindings[4]), ((Group) bindings[6]), ((BeNXTextView) bindings[7]), ((BeNXTextView) bindings[9]), ((BeNXTextView) bindings[5]));
        Group group = (Group) bindings[6];
        Guideline endGuideLine = (Guideline) bindings[2];
        Guideline startGuideLine = (Guideline) bindings[1];
        BeNXTextView titleTextView = (BeNXTextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags from its initial -1 to 1 and requests a rebind; the first
        // executeBindings then brings it to 0.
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
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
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
