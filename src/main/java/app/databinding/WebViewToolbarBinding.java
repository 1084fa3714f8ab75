/*
 * A base binding that keeps a toolbar, a WebView and a FrameLayout as final public fields, set
 * once from the constructor arguments of a subclass.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import co.valmetro.evlera.widget.BeNXToolbarView;

public abstract class WebViewToolbarBinding extends androidx.databinding.ViewDataBinding {
    public final BeNXToolbarView toolbarView;
    public final WebView webView;
    /**
     * The FrameLayout argument is stored under this name, and subclasses choose which frame they
     * pass.
     */
    public final FrameLayout webViewContainer;

    public WebViewToolbarBinding(Object obj, View view, BeNXToolbarView beNXToolbarView, WebView webView, FrameLayout frameLayout) {
        super(0, view, obj);
        this.toolbarView = beNXToolbarView;
        this.webView = webView;
        this.webViewContainer = frameLayout;
    }
}
