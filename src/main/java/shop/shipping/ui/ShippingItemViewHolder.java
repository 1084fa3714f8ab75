/*
 * A RecyclerView holder for a shipping item view.
 */
package shop.shipping.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ShippingItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Not set by the constructor; it stays null until a caller assigns it.
     */
    public RewardHeaderView header;

    public ShippingItemViewHolder(View view) {
        super(view);
    }
}
