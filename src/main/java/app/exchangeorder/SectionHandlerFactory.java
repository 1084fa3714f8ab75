/*
 * Function0 whose invoke builds a new ExchangeOrderAdapter on each call; the shared INSTANCE is
 * created with arity 0, matching its no-argument invoke.
 */
package app.exchangeorder;

import app.exchangeorder2.ExchangeOrderAdapter;

import app.support.LambdaBase;

import kotlin.jvm.functions.Function0;

public final class SectionHandlerFactory extends LambdaBase implements Function0 {
    public static final SectionHandlerFactory INSTANCE = new SectionHandlerFactory(0);

    @Override
    public final Object invoke() {
        return new ExchangeOrderAdapter();
    }

    public SectionHandlerFactory(int arity) {
        super(arity);
    }
}
