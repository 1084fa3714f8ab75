/*
 * Binds a video emblem layout: seven identified views, among them a VideoView inside a
 * FrameLayout, are found by id, cast and passed to VideoBaseBinding. Only a dirty flag is kept
 * here. It starts at -1, becomes 1 at the end of construction and becomes 0 after each
 * executeBindings, which sets no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.SmallSolidButton;
import co.valmetro.evlera.widget.SmallStrokeButton;

public final class EmblemVideoBinding extends VideoBaseBinding  {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * All bits are set before the constructor runs, so the binding counts as pending even before
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.emblemLayout, 1);
        viewIds.put(R.id.emblemVideoView, 2);
        viewIds.put(R.id.emblemImageView, 3);
        viewIds.put(R.id.playImageView, 4);
        viewIds.put(R.id.titleTextView, 5);
        viewIds.put(R.id.downloadTextView, 6);
        viewIds.put(R.id.closeTextView, 7);
    }

    public EmblemVideoBinding(View view) {
        this(view, mapBindings(null, view, 8, null, viewIds));
    }

    private EmblemVideoBinding(View view, Object[] objectArray) {
        // Argument order differs from slot order: close button (7) and download button (6) come
        // first, then emblem image (3), emblem layout (1), video view (2), play image (4) and
        // title (5).
        super(null, view, (SmallStrokeButton)objectArray[7], (SmallSolidButton)objectArray[6], (AppCompatImageView)objectArray[3], (FrameLayout)objectArray[1], (VideoView)objectArray[2], (AppCompatImageView)objectArray[4], (BeNXTextView)objectArray[5]);
        ((ConstraintLayout)objectArray[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            long clean = 0L;
            long difference = flags - clean;
            boolean pending = difference != clean;
            // difference is flags minus 0, so this is just flags != 0: a flag of 1 after
            // construction gives true, and 0 after executeBindings gives false.
            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings() reports pending from here until executeBindings() sets the flag back to 0.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
