/*
 * Exposes requestLogin to the page's JavaScript through @JavascriptInterface. A call asks the
 * presenter's WebViewModel for a login Single and moves its result to the Android main thread. It
 * runs a WebPresenterTask when the Single ends either way. Success goes to a PairAction holding
 * the page's string and the presenter, failure to an InvoiceResultHandler, and the subscription
 * joins the presenter's disposables.
 */
package app.webview;

import android.webkit.JavascriptInterface;

import co.valmetro.weply.screen.common.web.WebPresenter;

import app.web.bridge.JsBridge;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import shipping.register.RxLambdaAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.observers.ConsumerSingleObserver;

public final class WebLoginBridge extends JsBridge {
    public final WebPageView pageView;

    public WebLoginBridge(WebPageView webPageView) {
        super(webPageView);
        this.pageView = webPageView;
    }

    @JavascriptInterface
    public final void requestLogin(String str) {
        WebPageView webPageView = this.pageView;
        WebPresenter webPresenter = (WebPresenter) webPageView.getPresenter();
        // Skip when already logged in or while another request holds the lock.
        if (webPresenter.isLoggedIn() || webPresenter.isLocked()) {
            return;
        }
        Single single = ((WebViewModel) webPresenter.getDomainInterface()).fetch(webPresenter.getActivity());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // WebView calls JavaScript interface methods off the main thread, so results are observed
        // on the main thread before the presenter is touched.
        SingleObserveOn observeOn = new SingleObserveOn(single, scheduler);
        WebPresenterTask webPresenterTask = new WebPresenterTask(webPresenter, 1);
        Single mapped = new SingleDoFinally(observeOn, webPresenterTask);
        app.callbacks.PairAction loginCallback = new app.callbacks.PairAction(7, str, webPresenter);
        InvoiceResultHandler invoiceResultHandler = new InvoiceResultHandler(webPresenter, 2);
        ConsumerSingleObserver callbackObserver = new ConsumerSingleObserver(loginCallback, new RxLambdaAdapter(11, invoiceResultHandler));
        mapped.subscribe(callbackObserver);
        // Registered after subscribing so the presenter can dispose the pending request.
        webPresenter.addDisposable(callbackObserver);
    }
}
