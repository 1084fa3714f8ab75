/*
 * Binds an error dialog layout with a title, a close icon and a try-again text. Three ids fill
 * slots 1 to 3 of a 4-slot array. IconTextBinding receives the close icon and the try-again text,
 * while the title is cast and not kept. The dirty flag follows the same pattern as the other
 * bindings: set by invalidateAll(), cleared by executeBindings() and read by hasPendingBindings(),
 * under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class ErrorDialogBinding extends IconTextBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * This starts at -1, so hasPendingBindings() is true before invalidateAll() runs.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.titleTextView, 1);
        viewIdMap.put(R.id.closeImageView, 2);
        viewIdMap.put(R.id.tryAgainTextView, 3);
    }

    public ErrorDialogBinding(View view) {
        this(view, mapBindings(null, view, 4, null, viewIdMap));
    }

    private ErrorDialogBinding(View view, Object[] bindings) {
        // The close icon (slot 2) comes before the try-again text (slot 3). The title in slot 1 is
        // not passed on.
        super(null, view, (AppCompatImageView) bindings[2], (BeNXTextView) bindings[3]);
        // Checks the type of a view that no field keeps
        BeNXTextView titleTextView = (BeNXTextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // This runs only after the root carries this binding's tag, and it leaves the flag at 1
        // until a rebind executes.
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
            return this.dirtyFlags != 0;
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
