package shop.shipping.ui;

import android.view.View;

import androidx.recyclerview.widget.g_2;

public final class ShippingItemViewHolder extends g_2 {
    /**
     * Assigned after construction; null until set.
     */
    public RewardHeaderView header;

    public ShippingItemViewHolder(View view) {
        super(view);
    }
}
