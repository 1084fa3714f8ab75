/*
 * Forwards a layout's input-error callback to the listener that its address form exposes, chosen
 * by the index given at construction. The layout and index must match, because the switch casts
 * layout to the form class for that index and a mismatch throws ClassCastException.
 */
package app.address4;

import callback.ViewCallback;
import co.valmetro.weply.screen.common.view.address.RegisterAddressJapanView;
import co.valmetro.weply.screen.common.view.address.RegisterAddressKoreaView;
import co.valmetro.weply.screen.common.view.address.RegisterAddressOtherView;
import co.valmetro.weply.screen.common.view.address.RegisterAddressUSView;

public final class ParamHolder implements ViewCallback {
    public final int index;
    public final AddressFieldLayout layout;

    public ParamHolder(AddressFieldLayout layout, int i) {
        this.index = i;
        this.layout = layout;
    }

    /**
     * Tells the form's listener of the layout that a character was dropped, by index: 0 the Japan
     * form, 1 the Korea form, 2 the form of other countries, 3 the US form.
     */
    @Override
    public void onInputError() {
        // Each form's listener has a different type, so each branch calls a different method. The
        // first two pass true. A null listener means nobody is told.
        switch (index) {
            case 0: {
                ValidationListener listener = ((RegisterAddressJapanView) layout).getListener();
                if (listener != null) listener.onEnabledChanged(true);
                return;
            }
            case 1: {
                ErrorListener listener = ((RegisterAddressKoreaView) layout).getListener();
                if (listener != null) listener.onLoadingChanged(true);
                return;
            }
            case 2: {
                FormFocusListener listener = ((RegisterAddressOtherView) layout).getListener();
                if (listener != null) listener.onInputError();
                return;
            }
            // Any index other than 0, 1 or 2 lands here, so layout must then be the US form.
            default: {
                AddressFormListener listener = ((RegisterAddressUSView) layout).getListener();
                if (listener != null) listener.onInputError();
            }
        }
    }
}
