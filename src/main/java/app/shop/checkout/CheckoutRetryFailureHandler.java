/*
 * Failure callback with the same body as CheckoutFailureHandler: whatever Throwable arrives is
 * ignored, the presenter's lock is released and Unit is returned.
 */
package app.shop.checkout;

import app.support.LambdaBase;
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CheckoutRetryFailureHandler extends LambdaBase implements Function1<Throwable, Unit> {

    public final ShopCheckoutPresenter presenter;

    public CheckoutRetryFailureHandler(ShopCheckoutPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Unit invoke(Throwable e) {
        presenter.releaseLock();
        return Unit.INSTANCE;
    }
}
