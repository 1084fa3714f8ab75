/*
 * Opens a shop web page from a deep link once the base web address is known. Type 0 opens a notice
 * and any other type opens an event. The page id comes from the link's query, and the page opens
 * as a web screen, with a translated title and a close action, for a result.
 */
package app.shop;

import app.billing.register.WebIntents;
import app.download.DeepLinkParser;
import app.support.LambdaBase;
import app.text.StringFormatter;
import app.webview.WebActivityKey;
import co.valmetro.base.BaseFragmentPresenter;
import co.valmetro.weply.R;
import co.valmetro.weply.screen.shop.ShopFragmentPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShopWebLinkHandler extends LambdaBase implements Function1 {
    public final int type;
    public final DeepLinkParser params;
    public final ShopFragmentPresenter presenter;

    public ShopWebLinkHandler(DeepLinkParser params, ShopFragmentPresenter presenter, int type) {
        super(1);
        this.type = type;
        this.params = params;
        this.presenter = presenter;
    }

    /**
     * Both branches cast to String and delegate, so a non-String argument throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object value) {
        switch (this.type) {
            case 0:
                invoke((String) value);
                return Unit.INSTANCE;
            default:
                invoke((String) value);
                return Unit.INSTANCE;
        }
    }

    public final void invoke(String baseUrl) {
        int type = this.type;
        BaseFragmentPresenter presenter = this.presenter;
        DeepLinkParser params = this.params;
        switch (type) {
            case 0: {
                // Appends the path and the noticeId query value directly to baseUrl, so baseUrl
                // must end with a slash: base "…/" with id 12 gives "…/static/notices/12".
                String url = StringFormatter.concat(baseUrl, "static/notices/", params.getQueryParam("noticeId"));
                // Launches with request code 10002, the same code the event branch uses, so a
                // returning result carries the same code from either branch.
                presenter.launchForResult(WebIntents.createIntent(presenter.getActivity(), presenter.getFormattedString(R.string.t_shop_announcements, WebActivityKey.CLOSE), url, null, false, 56), 10002);
                return;
            }
            default: {
                // Builds the address the same way as the notice branch, but reads eventId and uses
                // the events path.
                String url = StringFormatter.concat(baseUrl, "static/events/", params.getQueryParam("eventId"));
                presenter.launchForResult(WebIntents.createIntent(presenter.getActivity(), presenter.getFormattedString(R.string.t_event, WebActivityKey.CLOSE), url, null, false, 56), 10002);
                return;
            }
        }
    }
}
