/*
 * Binds a five-slot layout with a toolbar, web view, bottom layout and confirm button. None of
 * these are passed to BaseBinding; the constructor gives it only 0, the root view and null, and
 * casts the four views locally. It then clears the root's tag, tags the view with this binding,
 * and calls invalidateAll(), which sets dirtyFlags to 1 and requests a rebind. executeBindings()
 * resets the flag without touching the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public final class WebViewBinding extends BaseBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbarView, 1);
        viewIdMap.put(R.id.webView, 2);
        viewIdMap.put(R.id.bottomLayout, 3);
        viewIdMap.put(R.id.confirmTextView, 4);
    }

    public WebViewBinding(View view) {
        // The count 5 is slot 0 for the root plus ids 1 through 4.
        this(view, mapBindings(null, view, 5, null, viewIdMap));
    }

    private WebViewBinding(View view, Object[] objs) {
        super(0, view, null);
        // All bits are set until invalidateAll() below replaces the value with 1.
        this.dirtyFlags = -1L;
        FrameLayout bottomLayout = (FrameLayout)objs[3];
        SolidButton confirmTextView = (SolidButton)objs[4];
        BeNXToolbarView toolbarView = (BeNXToolbarView)objs[1];
        WebView webView = (WebView)objs[2];
        ConstraintLayout constraintLayout = (ConstraintLayout)objs[0];
        constraintLayout.setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }
}
