/*
 * Error callback that ignores the Throwable it receives, releases the presenter's lock and returns
 * Unit; the count passed to LambdaBase, 1, matches invoke's single parameter.
 */
package app.shop.checkout;

import app.support.LambdaBase;
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CheckoutFailureHandler extends LambdaBase implements Function1<Throwable, Unit> {

    public final ShopCheckoutPresenter presenter;

    public CheckoutFailureHandler(ShopCheckoutPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Unit invoke(Throwable e) {
        presenter.releaseLock();
        return Unit.INSTANCE;
    }
}
