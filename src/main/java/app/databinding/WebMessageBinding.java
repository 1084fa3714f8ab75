/*
 * Binds a layout that holds a message text in a static FrameLayout alongside a WebView, and passes
 * all three views to WebViewBaseBinding. The only state is a dirty flag, set to 1 at construction
 * and cleared by executeBindings, which writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class WebMessageBinding extends WebViewBaseBinding  {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.staticLayout, 1);
        viewIds.put(R.id.messageTextView, 2);
        viewIds.put(R.id.webView, 3);
    }

    public WebMessageBinding(View view) {
        // 4 slots: the root at 0 and ids 1 to 3.
        this(view, mapBindings(null, view, 4, null, viewIds));
    }

    private WebMessageBinding(View view, Object[] objectArray) {
        // The message text is slot 2, the static layout slot 1 and the web view slot 3; they are
        // passed in the base constructor's order.
        super(null, view, (BeNXTextView)objectArray[2], (FrameLayout)objectArray[1], (WebView)objectArray[3]);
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
