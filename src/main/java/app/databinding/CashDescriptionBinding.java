/*
 * Concrete binding for a cash description layout with a rect view and two text views under a
 * ConstraintLayout root. The public constructor collects four slots through mapBindings. The
 * private one passes slot 3 and the value 0 to SingleViewBinding, reads the other slots into
 * locals, registers itself on the root and starts pending via invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class CashDescriptionBinding extends SingleViewBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.rectView, 1);
        viewIndexes.put(R.id.cashTextView, 2);
        viewIndexes.put(R.id.descriptionTextView, 3);
    }

    public CashDescriptionBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIndexes));
    }

    // The views are looked up once and then handed to the superclass constructor.
    private CashDescriptionBinding(View view, Object[] os) {
        // Slot 3 is the descriptionTextView id in viewIndexes, so that view is the one handed up.
        super(null, view, (BeNXTextView) os[3], 0);
        BeNXTextView cashTextView = (BeNXTextView) os[2];
        BeNXTextView descriptionTextView = (BeNXTextView) os[3];
        View rectView = (View) os[1];
        ((ConstraintLayout) os[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the lock, but the true result is returned after the lock is
            // released. Zero means executeBindings has run since the last invalidateAll.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
