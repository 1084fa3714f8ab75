/*
 * Binding over SingleViewBinding that takes its views directly from the caller rather than through
 * mapBindings. Its only state is dirtyFlags: invalidateAll() sets it to 1 and requests a rebind,
 * and executeBindings() resets it to 0 without updating any view. hasPendingBindings() is
 * therefore true only between those two calls, and every access holds the binding's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import co.valmetro.weply.R;

public final class InputBinding extends SingleViewBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.descriptionTextView, 1);
        viewIdMap.put(R.id.inputEditText, 2);
    }

    /**
     * contentView becomes the stored field and view becomes the root. With no invalidateAll() call, dirtyFlags
     * starts at 0.
     */
    public InputBinding(Object parent, View view, View contentView) {
        super(parent, view, contentView);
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
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
