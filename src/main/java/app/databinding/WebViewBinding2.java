/*
 * Binds a screen with a ConstraintLayout root holding a toolbar and a WebView, both passed to
 * WebViewBindingBase. mapBindings fills 3 slots. invalidateAll() marks the binding dirty and
 * requests a rebind, and executeBindings() only clears the mark, under a lock on this object.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXToolbarView;

public final class WebViewBinding2 extends WebViewBindingBase  {

    /**
     * Slots 1 and 2, with the root at 0, give the count of 3 below.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    static {
        viewIndexById.put(R.id.toolbarView, 1);
        viewIndexById.put(R.id.webView, 2);
    }

    public long dirtyFlags = -1L;

    public WebViewBinding2(View root) {
        this(root, mapBindings(null, root, 3, null, viewIndexById));
    }
    private WebViewBinding2(View root, Object[] bindings) {
        // Toolbar is slot 1 and WebView is slot 2, matching the superclass order.
        super(null, root, (BeNXToolbarView) bindings[1],(WebView) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
