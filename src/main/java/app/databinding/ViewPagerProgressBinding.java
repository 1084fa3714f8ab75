/*
 * Binds a layout with a toolbar, a ProgressBar, a ViewPager2 and a confirm button to
 * ProgressPagerBinding. The public constructor maps five slots from the root, and the private one
 * passes four typed views up, clears the plain tag of the ConstraintLayout and registers the
 * binding on the root. A lock-guarded dirty bit records pending rebinds; invalidateAll() sets it
 * and schedules a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public final class ViewPagerProgressBinding extends ProgressPagerBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbarView, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        // Fully qualified, but the same R as the lines above.
        sViewsWithIds.put(co.valmetro.weply.R.id.viewPager, 3);
        sViewsWithIds.put(co.valmetro.weply.R.id.confirmTextView, 4);
    }

    public long mDirtyFlags = -1L;

    public ViewPagerProgressBinding(View root) {
        // Five slots: the ConstraintLayout at 0 and ids 1 to 4.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    // Takes the views mapped from the root.
    private ViewPagerProgressBinding(View root, Object[] bindings) {
        // Order follows ProgressPagerBinding: button 4, progress bar 2, toolbar 1, pager 3; a view
        // of another type under these ids throws ClassCastException here.
        super(null, root, (SolidButton) bindings[4],
            (ProgressBar) bindings[2],
            (BeNXToolbarView) bindings[1],
            (ViewPager2) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock, after the bit is visible to hasPendingBindings().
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
        // The only place the flags return to 0; hasPendingBindings() is false from here until invalidateAll() runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
