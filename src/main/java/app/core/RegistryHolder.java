/*
 * Holds a payment error listener and a DiskCacheEditor in final fields, set once by the
 * constructor and not checked for null.
 */
package app.core;

import app.shop.checkout.PayPalPaymentErrorListener;

public final class RegistryHolder {

    public final PayPalPaymentErrorListener service;
    public final DiskCacheEditor registry;

    public RegistryHolder(PayPalPaymentErrorListener service, DiskCacheEditor registry) {
        this.service = service;
        this.registry = registry;
    }
}
