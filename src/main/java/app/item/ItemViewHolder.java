/*
 * RecyclerView row holder whose binding field stays null until a caller assigns it.
 */
package app.item;

import android.view.View;

import app.databinding.TwoTextBindingBase;

public final class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TwoTextBindingBase binding;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
