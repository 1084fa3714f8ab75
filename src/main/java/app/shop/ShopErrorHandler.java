/*
 * Provides one-argument error callbacks for shop requests, each picked by a type code. Types 0 and
 * 2 write a log entry, and every other type ignores the error. Callers use the shared static
 * instances; the extra names only point at those same objects, so no instance is ever created
 * after class load.
 */
package app.shop;

import logging.Logger2;
import app.support.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShopErrorHandler extends LambdaBase implements Function1 {
    /**
     * Type codes 0 to 3 each have exactly one shared instance.
     */
    public static final ShopErrorHandler DEFAULT_ERROR = new ShopErrorHandler(0);
    public static final ShopErrorHandler SHOP_ERROR = new ShopErrorHandler(1);
    public static final ShopErrorHandler NOTICE_ERROR = new ShopErrorHandler(2);
    public static final ShopErrorHandler EVENT_ERROR = new ShopErrorHandler(3);
    // The names the shop home's requests use: the recently viewed products, the new badge, the
    // stored notification settings and the pickup guides.
    public static final ShopErrorHandler TRACKING_ERROR = DEFAULT_ERROR;
    /**
     * Is the same object as NOTICE_ERROR, so it logs.
     */
    public static final ShopErrorHandler SALE_IDS_ERROR = NOTICE_ERROR;
    public static final ShopErrorHandler ALL_SHOPS_ERROR = SHOP_ERROR;
    public static final ShopErrorHandler SALES_ERROR = EVENT_ERROR;
    public final int type;

    public ShopErrorHandler(int type) {
        super(1);
        this.type = type;
    }

    /**
     * The throwable itself is never read, not even by the logging branches; only the type code
     * decides whether anything is logged.
     */
    public final void invoke(Throwable error) {
        switch (this.type) {
            case 0:
                Logger2.INSTANCE.getClass();
                Logger2.log();
                return;
            case 2:
                Logger2.INSTANCE.getClass();
                Logger2.log();
                return;
            default:
                return;
        }
    }

    /**
     * Every branch casts the argument to Throwable, so a non-Throwable argument throws
     * ClassCastException before any logging. The result is always Unit.
     */
    @Override
    public final Object invoke(Object value) {
        switch (this.type) {
            case 0:
                invoke((Throwable) value);
                return Unit.INSTANCE;
            case 1:
                invoke((Throwable) value);
                return Unit.INSTANCE;
            case 2:
                invoke((Throwable) value);
                return Unit.INSTANCE;
            default:
                invoke((Throwable) value);
                return Unit.INSTANCE;
        }
    }
}
