/*
 * Holds a two-card sale row along with its binding and the adapter that binds its cards. The
 * binding root must be a LinearLayout or the cast in the constructor fails.
 */
package shop.list

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShopSaleGridBinding

class ShopSaleRowHolder(
    val adapter: ShopListAdapter,
    val binding: ShopSaleGridBinding
) : RecyclerView.ViewHolder(binding.root as LinearLayout)
