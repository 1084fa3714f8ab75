package app.webview;

import android.webkit.JavascriptInterface;

import co.valmetro.weply.screen.common.web.WebPresenter;

import app.web.bridge.JsBridge;

import ei.o_2;
import ei.p_2;

import oi.x_2;

import tasks.m_2;

import shipping.register.RxLambdaAdapter;

public final class WebLoginBridge extends JsBridge {
    public final WebPageView pageView;

    public WebLoginBridge(WebPageView webPageView) {
        super(webPageView);
        this.pageView = webPageView;
    }

    /**
     * Called from page JavaScript. Android runs such calls off the main thread.
     */
    @JavascriptInterface
    public final void requestLogin(String str) {
        WebPageView webPageView = this.pageView;
        WebPresenter webPresenter = (WebPresenter) webPageView.getPresenter();
        // Skip when already logged in or while another request holds the lock.
        if (webPresenter.isEvleraLoggedIn() || webPresenter.isLocked()) {
            return;
        }
        // The presenter's domainInterface must be a WebViewModel, otherwise this cast throws
        // ClassCastException.
        p_2 single = ((WebViewModel) webPresenter.domainInterface).fetchLoginSession(webPresenter.activity.getLoginContext());
        o_2 scheduler = fi.c_2.a();
        m_2 subscribeOn = new m_2(single, scheduler, 0);
        WebPresenterTask webPresenterTask = new WebPresenterTask(webPresenter, 1);
        p_2 mapped = new x_2(4, subscribeOn, webPresenterTask);
        // The string from the page is carried into the completion callback along with the
        // presenter.
        androidx.fragment.app.e_2 loginCallback = new androidx.fragment.app.e_2(7, str, webPresenter);
        InvoiceResultHandler invoiceResultHandler = new InvoiceResultHandler(webPresenter, 2);
        mi.b_2 callbackObserver = new mi.b_2(0, loginCallback, new RxLambdaAdapter(11, invoiceResultHandler));
        mapped.g(callbackObserver);
        // Registered with the presenter so the login request is disposed with it and does not
        // outlive the page.
        webPresenter.addDisposable(callbackObserver);
    }
}
