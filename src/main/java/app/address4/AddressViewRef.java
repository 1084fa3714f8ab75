/*
 * Holds one RegisterAddressUSView in a final field so it can be passed around.
 */
package app.address4;

import co.valmetro.weply.screen.common.view.address.RegisterAddressUSView;

public final class AddressViewRef {
    public final RegisterAddressUSView view;

    public AddressViewRef(RegisterAddressUSView view) {
        this.view = view;
    }
}
