/*
 * A RecyclerView holder that only wraps the given header view and adds no state.
 */
package shop.shipping;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ShippingHeaderViewHolder extends RecyclerView.ViewHolder {
    public ShippingHeaderViewHolder(View view) {
        super(view);
    }
}
