/*
 * Binds a layout with a toolbar, two text views and a notifications container: mapBindings fills
 * five slots, the container and toolbar go to NotificationsBaseBinding, and the two text views are
 * only cast. After setup the binding is stored on the root view and invalidated, so
 * hasPendingBindings reports true until executeBindings clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;

public final class NotificationsBinding extends NotificationsBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.toolbarView, 1);
        viewIds.put(R.id.selectTextView, 2);
        viewIds.put(R.id.descriptionTextView, 3);
        viewIds.put(R.id.notificationsLayout, 4);
    }

    public NotificationsBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 5, null, viewIds));
    }

    private NotificationsBinding(View rootView, Object[] bindings) {
        // Slot 4 becomes notificationsLayout and slot 1 becomes toolbarView; slots 2 and 3 are not
        // passed up.
        super(null, rootView, (LinearLayout) bindings[4], (BeNXToolbarView) bindings[1]);
        // The value -1 has every bit set, but invalidateAll at the end replaces it with 1, which
        // still counts as pending.
        this.dirtyFlags = -1;
        // Mapped views that are cast but not kept in fields
        BeNXTextView descriptionTextView = (BeNXTextView) bindings[3];
        BeNXTextView selectTextView = (BeNXTextView) bindings[2];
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
