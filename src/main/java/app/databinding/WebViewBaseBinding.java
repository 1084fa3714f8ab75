/*
 * Keeps a BeNXTextView, a FrameLayout and a WebView of a bound layout in final fields, which are
 * set once through the constructor in that order.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class WebViewBaseBinding extends androidx.databinding.ViewDataBinding {

    public final BeNXTextView textView;

    public final FrameLayout frameLayout;

    public final WebView webView;

    public WebViewBaseBinding(Object obj, View view, BeNXTextView textView, FrameLayout frameLayout, WebView webView) {
        super(0, view, obj);
        this.textView = textView;
        this.frameLayout = frameLayout;
        this.webView = webView;
    }
}
