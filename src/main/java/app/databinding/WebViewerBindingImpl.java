/*
 * Wires the web viewer layout into its base binding. mapBindings fills a six-slot array by the
 * static id table, and the constructor casts the image and web views into the base's parameter
 * order. It then tags the root and schedules a first rebind, which only clears dirtyFlags.
 */
package app.databinding;

import android.view.View;

import co.valmetro.weply.R;

public final class WebViewerBindingImpl extends WebViewerBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.bottomBarLayout, 2);
        sViewsWithIds.put(R.id.prevImageView, 3);
        sViewsWithIds.put(R.id.nextImageView, 4);
        sViewsWithIds.put(R.id.shareImageView, 5);
    }

    public long dirtyFlags = -1L;

    public WebViewerBindingImpl(View root) {
        // 6 is the highest slot, 5 for shareImageView, plus one for the top view.
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }
    private WebViewerBindingImpl(View root, Object[] bindings) {
        // The base order is next (slot 4), previous (slot 3), share (slot 5), then the WebView
        // (slot 1).
        super(null, root, (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.webkit.WebView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
