package shop.shipping;

import android.view.View;

import androidx.recyclerview.widget.g_2;

/**
 * Holder for the header row; it keeps no state beyond the view passed in.
 */
public final class ShippingHeaderViewHolder extends g_2 {
    public ShippingHeaderViewHolder(View view) {
        super(view);
    }
}
