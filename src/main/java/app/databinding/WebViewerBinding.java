/*
 * Abstract binding for a web viewer: a WebView plus next, previous and share image controls. A
 * subclass supplies the views, and this class only keeps them in final fields.
 */
package app.databinding;

import android.view.View;

public abstract class WebViewerBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView nextImageView;
    public final androidx.appcompat.widget.AppCompatImageView prevImageView;
    public final androidx.appcompat.widget.AppCompatImageView shareImageView;
    public final android.webkit.WebView webView;

    /**
     * Next comes before previous in the parameter list, so the impl passes slot 4 before slot 3.
     */
    public WebViewerBinding(Object localBindingComponent, View root,
        androidx.appcompat.widget.AppCompatImageView nextImageView, androidx.appcompat.widget.AppCompatImageView prevImageView,
        androidx.appcompat.widget.AppCompatImageView shareImageView, android.webkit.WebView webView) {
        super(0, root, localBindingComponent);
        this.nextImageView = nextImageView;
        this.prevImageView = prevImageView;
        this.shareImageView = shareImageView;
        this.webView = webView;
    }
}
