/*
 * Implements ShippingAddressActivityHost by keeping the AppPackage given to its constructor and
 * adds no other behaviour.
 */
package app.order.click;

import host.ShippingAddressActivityHost;

public final class ServiceHolder implements ShippingAddressActivityHost {
    public final AppPackage source;

    public ServiceHolder(AppPackage source) {
        this.source = source;
    }
}
