/*
 * Turns WebView load failures on the maintenance screen into an error shown by that screen's view.
 * Both callbacks read the presenter's message and fall back to a network-check string resource
 * when it is null or blank, then pass the text to the view's showError. SSL errors cancel the
 * load, and other errors are ignored unless they come from the main frame.
 */
package webview;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.common.maintenance.MaintenancePresenter;

import kotlin.text.StringsKt;

public final class MaintenanceWebClient extends WebViewClient {
    /**
     * Used only to reach the presenter; the error is shown through the presenter's view delegate,
     * not through host directly.
     */
    public final MaintenanceView host;

    public MaintenanceWebClient(MaintenanceView host) {
        this.host = host;
    }

    /**
     * An SSL error is reported like any other load error, with the same message. The handler is
     * cancelled here.
     */
    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
        MaintenancePresenter presenter = (MaintenancePresenter) this.host.getPresenter();
        String string = presenter.message;
        // isBlank also catches whitespace-only messages, so a message of " " falls back to the
        // string resource.
        if (string == null || StringsKt.isBlank(string)) {
            string = presenter.getStringRes(R.string.t_please_check_your_network_connection_or_try_again);
        }
        ((MaintenanceView) presenter.viewDelegate.getView()).showError(string);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Failures of subresources such as images or scripts return early so they do not bring up
        // the error; a null request is handled like a main-frame failure.
        if (request != null && !request.isForMainFrame()) {
            return;
        }
        MaintenancePresenter presenter = (MaintenancePresenter) this.host.getPresenter();
        String string = presenter.message;
        if (string == null || StringsKt.isBlank(string)) {
            string = presenter.getStringRes(R.string.t_please_check_your_network_connection_or_try_again);
        }
        ((MaintenanceView) presenter.viewDelegate.getView()).showError(string);
    }
}
