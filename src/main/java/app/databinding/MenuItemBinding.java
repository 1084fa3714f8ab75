/*
 * Binds a menu row layout and passes its back image view, from slot 1, to SingleViewBinding as a
 * typed field. hasPendingBindings reports a flag that is set to 1 when construction ends and
 * cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;

public final class MenuItemBinding extends SingleViewBinding  {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.beckImageView, 1);
        viewIds.put(R.id.titleTextView, 2);
        viewIds.put(R.id.menuItemLayout, 3);
    }

    public MenuItemBinding(View view) {
        // 4 slots: the root at 0, plus the three ids in viewIds.
        this(view, mapBindings(null, view, 4, null, viewIds));
    }

    private MenuItemBinding(View view, Object[] objectArray) {
        super(null, view, (AppCompatImageView)objectArray[1]);
        ((ConstraintLayout)objectArray[0]).setTag(null);
        // Stores the binding on its root under the dataBinding id, so code that holds only the
        // view can get the binding back.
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
            return pending;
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
