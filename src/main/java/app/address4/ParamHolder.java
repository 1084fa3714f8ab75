package app.address4;

import callback.ViewCallback;

/**
 * Pairs a layout with an index. Neither field can change after construction.
 */
public final class ParamHolder implements ViewCallback {
    public final int index;
    public final AddressFieldLayout layout;

    public ParamHolder(AddressFieldLayout layout, int i) {
        this.index = i;
        this.layout = layout;
    }
}
