/*
 * Binds a seven-slot layout for DotDescriptionBinding. The dot description view (slot 6), image
 * view (slot 3) and toolbar (slot 1) go to the superclass as its fields. The title text views and
 * the divider are only cast from their slots. The root at slot 0 has its tag cleared, the view is
 * tagged with this binding, and invalidateAll() requests a first rebind. dirtyFlags, guarded by
 * the monitor, is set to 1 by invalidateAll() and cleared by executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.common.view.DotDescriptionView;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;

public final class PodDescriptionBinding extends DotDescriptionBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbarView, 1);
        viewIdMap.put(R.id.imageTitleTextView, 2);
        viewIdMap.put(R.id.podPreviewImageView, 3);
        viewIdMap.put(R.id.dividerView, 4);
        viewIdMap.put(R.id.descriptionTitleTextView, 5);
        viewIdMap.put(R.id.dotDescriptionView, 6);
    }

    public PodDescriptionBinding(View view) {
        // The count 7 is slot 0 for the root plus the six ids mapped to slots 1 through 6.
        this(view, mapBindings(null, view, 7, null, viewIdMap));
    }

    private PodDescriptionBinding(View view, Object[] objs) {
        super(null, view, (DotDescriptionView)objs[6], (AppCompatImageView)objs[3], (BeNXToolbarView)objs[1]);
        // -1 sets every bit, and invalidateAll() at the end narrows the value to 1.
        this.dirtyFlags = -1L;
        BeNXTextView descriptionTitleTextView = (BeNXTextView)objs[5];
        View dividerView = (View)objs[4];
        BeNXTextView imageTitleTextView = (BeNXTextView)objs[2];
        ConstraintLayout constraintLayout = (ConstraintLayout)objs[0];
        constraintLayout.setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }
}
