/*
 * Base for bindings around a WebView with a toolbar. The constructor stores both in public final
 * fields that subclasses and callers read directly.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXToolbarView;

public abstract class WebViewBindingBase extends ViewDataBinding {

    public final BeNXToolbarView toolbar;
    public final WebView webView;

    public WebViewBindingBase(Object obj, View view, BeNXToolbarView toolbar, WebView webView) {
        super(0, view, obj);
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
