/*
 * Two-argument callback that, unless the cart presenter is locked, marks it initialized and
 * fetches the cart again with false, then returns Unit.
 */
package app.cart.actions;

import android.content.Intent;

import co.valmetro.weply.screen.cart.CartFragmentPresenter;

import app.support.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CartActivityResultHandler extends LambdaBase implements Function2 {
    public final CartFragmentPresenter presenter;

    public CartActivityResultHandler(CartFragmentPresenter cartFragmentPresenter) {
        super(2);
        this.presenter = cartFragmentPresenter;
    }

    @Override
    public final Object invoke(Object obj, Object intent) {
        ((Number) obj).intValue();
        // Both arguments are only cast: the number's value and the intent go unused, and a wrong
        // type throws ClassCastException.
        Intent intent2 = (Intent) intent;

        CartFragmentPresenter cartFragmentPresenter = this.presenter;
        if (!cartFragmentPresenter.isLocked()) {
            cartFragmentPresenter.setInitialized(true);
            cartFragmentPresenter.fetchCart(false);
        }
        return Unit.INSTANCE;
    }
}
