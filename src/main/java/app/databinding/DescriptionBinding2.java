/*
 * Binds a scrollable description layout: the constructor maps five slots from the view tree and
 * hands the image view and two text views to DescriptionBaseBinding's fields. The pending state is
 * one long flag that invalidateAll sets and executeBindings clears, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class DescriptionBinding2 extends DescriptionBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.scrollLayout, 1);
        viewIds.put(R.id.titleTextView, 2);
        viewIds.put(R.id.descriptionTextView, 3);
        viewIds.put(R.id.descriptionImageView, 4);
    }

    public DescriptionBinding2(View rootView) {
        // Five slots: 0 for the root and 1 to 4 from the id table.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 5, null, viewIds));
    }

    private DescriptionBinding2(View rootView, Object[] bindings) {
        // bindings[4] becomes descriptionImageView, bindings[3] becomes descriptionTextView and
        // bindings[2] becomes titleTextView.
        super(null, rootView, (AppCompatImageView) bindings[4], (BeNXTextView) bindings[3], (BeNXTextView) bindings[2]);
        this.dirtyFlags = -1;
        // Mapped view that is cast but not kept in a field
        LinearLayout scrollLayout = (LinearLayout) bindings[1];
        ((NestedScrollView) bindings[0]).setTag(null);
        // If bindings[0] is not a NestedScrollView, the cast above throws ClassCastException
        // before this tag is set.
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
