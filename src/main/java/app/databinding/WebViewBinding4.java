/*
 * Keeps the dirty-flag bookkeeping for a WebContentBinding, whose WebView is passed straight
 * through to the superclass. No values are bound: executeBindings only clears the flag. The
 * constructor does not call invalidateAll, so the flag starts at its default of 0 and
 * hasPendingBindings returns false until invalidateAll is first called.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

public final class WebViewBinding4 extends WebContentBinding {

    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting the flag before requestRebind() means hasPendingBindings() already returns true when requestRebind() runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Unlike the mapBindings-based bindings, this constructor sets no root tag and requests no
     * initial rebind.
     */
    public WebViewBinding4(Object bindingComponent, View root, WebView webView) {
        super(bindingComponent, root, webView);
    }
}
