package app.billing;

import androidx.recyclerview.widget.b_2;
import androidx.recyclerview.widget.g_2;

import app.address4.AddressFormCallback;

/**
 * Ties an owner, a listener and a list position together. All three are fixed at construction.
 */
public final class AddressListBinding implements AddressFormCallback {
    public final int position;
    public final b_2 owner;
    public final g_2 listener;

    public AddressListBinding(b_2 owner, g_2 listener, int position) {
        this.position = position;
        this.owner = owner;
        this.listener = listener;
    }
}
