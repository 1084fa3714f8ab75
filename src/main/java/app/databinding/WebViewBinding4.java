package app.databinding;

import android.view.View;
import android.webkit.WebView;

/**
 * Has no id map. Its only view, the WebView, comes in through the constructor.
 */
public final class WebViewBinding4 extends WebContentBinding {

    public long dirtyFlags;

    @Override
    public final void h() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void l() {
        synchronized (this) {
            // Setting the flag before o() means k() already returns true when o() runs.
            this.dirtyFlags = 1L;
        }
        o();
    }

    public WebViewBinding4(Object bindingComponent, View root, WebView webView) {
        super(bindingComponent, root, webView);
    }
}
