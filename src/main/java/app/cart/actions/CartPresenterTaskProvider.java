/*
 * Zero-argument callback whose result depends on kind. For the cart presenter it creates a
 * LocationProvider for the presenter's activity or obtains a BadgeViewModel from it. For a list,
 * it reports a purchase click on the cart screen and returns Unit.
 */
package app.cart.actions;

import co.valmetro.weply.screen.cart.CartFragmentPresenter;

import java.util.List;

import analytics2.ActionHandler;
import analytics2.AnalyticsCategory;
import analytics2.AnalyticsDispatcher;
import analytics2.EventAction;
import analytics2.TrackingScreen;
import app.analytics.AnalyticsParams;
import app.analytics.SaleDetails;
import app.download.LocationProvider;
import app.main.BadgeViewModel;
import app.support.LambdaBase;
import collections.CollectionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CartPresenterTaskProvider extends LambdaBase implements Function0 {
    // 0 and 1 build presenter helpers, anything else reports a purchase click.
    public final int kind;
    /**
     * Holds a CartFragmentPresenter for kinds 0 and 1 and a List otherwise; a type that does not
     * match the kind fails with ClassCastException in invoke.
     */
    public final Object cart_closeableImpl;

    public CartPresenterTaskProvider(Object obj, int kind) {
        super(0);
        this.kind = kind;
        this.cart_closeableImpl = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A new LocationProvider is built on every call rather than kept.
                return new LocationProvider(((CartFragmentPresenter) this.cart_closeableImpl).getActivity());
            case 1:
                return (BadgeViewModel) ((CartFragmentPresenter) this.cart_closeableImpl).createViewModel(BadgeViewModel.class);
            default:
                TrackingScreen screen = TrackingScreen.CART;
                AnalyticsDispatcher dispatcher = AnalyticsDispatcher.INSTANCE;
                // The list elements are joined with commas by CollectionUtils, with
                // JOIN_SALE_STOCK_IDS passed along, and sent together with params built for the
                // cart screen.
                ActionHandler.launch(screen, EventAction.CLICK, AnalyticsCategory.PURCHASE, new SaleDetails(null, null,
                        CollectionUtils.joinToString((Iterable) (List) this.cart_closeableImpl, ",", null, null, CheckoutErrorHandler.JOIN_SALE_STOCK_IDS, 30),
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null,
                        AnalyticsParams.buildEventParams("cart"), 268435439), 8);
                return Unit.INSTANCE;
        }
    }
}
