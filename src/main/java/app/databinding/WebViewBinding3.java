/*
 * Binds a web page screen. The toolbar, a container frame and the WebView fill slots 1 to 3 of a
 * 4-slot array and go to WebViewToolbarBinding. The constructor tags the root with this binding
 * and invalidates as its last step. The dirty flag is then set, cleared and read under the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXToolbarView;

public final class WebViewBinding3 extends WebViewToolbarBinding {
    /**
     * Slots 1 to 3 are mapped here, and slot 0 is kept for the ConstraintLayout root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * This starts at -1, so hasPendingBindings() is true before invalidateAll() runs.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.toolbarView, 1);
        viewIdMap.put(R.id.webViewLayout, 2);
        viewIdMap.put(R.id.webView, 3);
    }

    public WebViewBinding3(View view) {
        this(view, mapBindings(null, view, 4, null, viewIdMap));
    }

    private WebViewBinding3(View view, Object[] bindings) {
        // The order is toolbar (slot 1), then the WebView (slot 3) before its container frame
        // (slot 2).
        super(null, view, (BeNXToolbarView) bindings[1], (WebView) bindings[3], (FrameLayout) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // As the last step, this sets dirtyFlags to 1 and calls requestRebind(), after the fields and the tag
        // are in place.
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
            // A nonzero value, either the initial -1 or 1 from invalidateAll(), counts as pending.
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
