/*
 * Failure callback for unlinking PayPal one-click payment. It ignores the Throwable, shows the
 * unlink-failure string as a toast through the presenter's binding view, then records the failure
 * with Logger2.
 */
package app.shop.checkout;

import app.artist.ActivityFactory;
import logging.Logger2;
import app.support.LambdaBase;
import co.valmetro.weply.R;
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PayPalUnlinkFailureHandler extends LambdaBase implements Function1<Throwable, Unit> {

    public final ShopCheckoutPresenter presenter;

    public PayPalUnlinkFailureHandler(ShopCheckoutPresenter p) {
        super(1);
        this.presenter = p;
    }

    @Override
    public final Unit invoke(Throwable e) {
        ShopCheckoutPresenter p = presenter;
        // The binding view comes back as Object and must implement ActivityFactory, or the cast
        // below throws ClassCastException.
        Object v = p.viewDelegate.getBindingView();
        String message = p.getStringRes(R.string.paypal_oneclick_unlink_fail_message);
        ((ActivityFactory) v).showToast(0, message);
        Logger2.logFailure();
        return Unit.INSTANCE;
    }
}
