/*
 * Concrete binding for the birthday layout. The public constructor has mapBindings collect four
 * slots from the view tree. The private one hands three of them to BirthdayBaseBinding, registers
 * itself on the root and calls invalidateAll. With no bound expressions, dirtyFlags only toggles
 * between pending (1) and clear (0).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class BirthdayBinding extends BirthdayBaseBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.descriptionTextView, 1);
        viewIndexes.put(R.id.labelTextView, 2);
        viewIndexes.put(R.id.birthdayTextView, 3);
    }

    public BirthdayBinding(View view) {
        // Four slots: slot 0 for the root layout plus the three ids in viewIndexes, numbered 1 to
        // 3.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIndexes));
    }

    // The views are looked up once and then handed to the superclass constructor.
    private BirthdayBinding(View view, Object[] bindings) {
        // The arguments follow the superclass order birthday, description, label, so the slots are
        // taken as 3, 1, 2 per viewIndexes.
        super(null, view, (BeNXTextView) bindings[3], (BeNXTextView) bindings[1], (BeNXTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding on the root under the dataBinding key so it can be looked up from the
        // view later.
        view.setTag(R.id.dataBinding, this);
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
