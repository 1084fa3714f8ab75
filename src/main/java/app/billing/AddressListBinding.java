package app.billing;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ClickDispatcher2;

import app.address4.AddressFormCallback;

/**
 * Ties an owner, a listener and a list position together. All three are fixed at construction.
 */
public final class AddressListBinding implements AddressFormCallback {
    public final int position;
    public final RecyclerView.Adapter owner;
    public final RecyclerView.ViewHolder listener;

    public AddressListBinding(RecyclerView.Adapter owner, RecyclerView.ViewHolder listener, int position) {
        this.position = position;
        this.owner = owner;
        this.listener = listener;
    }

    /** The row's edit button: the shared click listener opens the register screen (kind 15). */
    @Override
    public void onRegisterClicked() {
        View row = listener.itemView;
        new ClickDispatcher2(row, 15).onClick(row);
    }

    // The fields under the names the shared click listener reads: the list kind (0 the billing
    // address book, 1 picking a shipping address to copy, else picking a billing address), the
    // adapter and the row's holder.
    public int getKind() { return position; }
    public RecyclerView.Adapter getAdapter() { return owner; }
    public RecyclerView.ViewHolder getHolder() { return listener; }
}
