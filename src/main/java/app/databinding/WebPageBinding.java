/*
 * Binds the web page screen: a toolbar, a WebView, a bottom FrameLayout and a confirm button. Four
 * ids map to slots 1 to 4, and mapBindings fills a five-slot array. The constructor passes no
 * views to BaseBinding and only casts them, then tags the root with itself. invalidateAll() and
 * executeBindings() set and clear dirtyFlags under the binding's lock.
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

public final class WebPageBinding extends BaseBinding {

    public static final SparseIntArray indexByViewId = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        indexByViewId.put(R.id.toolbarView, 1);
        indexByViewId.put(R.id.webView, 2);
        indexByViewId.put(R.id.bottomLayout, 3);
        indexByViewId.put(R.id.confirmTextView, 4);
    }

    public WebPageBinding(View view) {
        // Size 5 is the four mapped ids plus slot 0, which the constructor casts to
        // ConstraintLayout as the root.
        this(view, mapBindings(null, view, 5, null, indexByViewId));
    }

    private WebPageBinding(View root, Object[] args) {
        super(0, root, null);
        // views the base binding does not keep are still type-checked
        FrameLayout bottomLayout = (FrameLayout) args[3];
        SolidButton confirmTextView = (SolidButton) args[4];
        BeNXToolbarView toolbarView = (BeNXToolbarView) args[1];
        WebView webView = (WebView) args[2];
        ((ConstraintLayout) args[0]).setTag(null);
        // Stores the binding on root under the R.id.dataBinding key, so code holding only the view
        // can look this binding up again.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 0 alone; hasPendingBindings() then returns true until executeBindings() runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
