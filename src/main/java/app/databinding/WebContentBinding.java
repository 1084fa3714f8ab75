/*
 * Abstract binding that keeps a single WebView, supplied by a subclass, as a final field.
 */
package app.databinding;

import android.view.View;

public abstract class WebContentBinding extends androidx.databinding.ViewDataBinding {

    public final android.webkit.WebView webView;

    public WebContentBinding(Object localBindingComponent, View root,
        android.webkit.WebView webView) {
        super(0, root, localBindingComponent);
        this.webView = webView;
    }
}
