/*
 * Keeps the dirty-flag bookkeeping for a DotBannerBinding whose views are found by the caller and
 * passed straight to the superclass. Unlike the subclasses built with mapBindings, the constructor
 * neither sets dirtyFlags nor calls invalidateAll. The flag therefore starts at Java's default of
 * 0, and hasPendingBindings returns false until invalidateAll is first called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.common.view.DotDescriptionView;

public final class DotDescriptionBinding2 extends DotBannerBinding {

    /**
     * Maps two view ids to slots 1 and 2.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.dotDescriptionView, 1);
        sparseIntArray.put(R.id.dividerView, 2);
    }

    public DotDescriptionBinding2(Object bindingComponent, View root, DotDescriptionView dotDescriptionView, ConstraintLayout layout) {
        // No root tag is set and no rebind is requested here, unlike the mapBindings-based
        // constructors.
        super(bindingComponent, root, dotDescriptionView, layout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Right after construction this branch is taken, because the field still holds its
            // default of 0.
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting the flag before calling requestRebind() means hasPendingBindings() returns true while requestRebind() runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
