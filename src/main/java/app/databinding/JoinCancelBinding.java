/*
 * Binds a layout mapped into five slots. The constructor casts the title, the divider and the two
 * buttons from their slots but gives BaseBinding none of them, only 0, the root view and null. It
 * then clears the root's tag, tags the view with this binding and calls invalidateAll().
 * dirtyFlags, read and written under the monitor, is 1 after invalidateAll() and 0 after
 * executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.SmallSolidButton;
import co.valmetro.evlera.widget.SmallStrokeButton;

public final class JoinCancelBinding extends BaseBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.titleTextView, 1);
        viewIdMap.put(R.id.dividerView, 2);
        viewIdMap.put(R.id.joinTextView, 3);
        viewIdMap.put(R.id.cancelTextView, 4);
    }

    public JoinCancelBinding(View view) {
        // The count 5 is slot 0 for the root plus ids 1 through 4.
        this(view, mapBindings(null, view, 5, null, viewIdMap));
    }

    private JoinCancelBinding(View view, Object[] objs) {
        super(0, view, null);
        // All bits are set until invalidateAll() below replaces the value with 1.
        this.dirtyFlags = -1L;
        SmallStrokeButton cancelTextView = (SmallStrokeButton)objs[4];
        View dividerView = (View)objs[2];
        SmallSolidButton joinTextView = (SmallSolidButton)objs[3];
        BeNXTextView titleTextView = (BeNXTextView)objs[1];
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
            return this.dirtyFlags != 0L;
        }
    }
}
