/*
 * Cash row holder. It forwards row clicks with the bound entry to the adapter's viewCallback. cash
 * must be bound before any click, or the !! throws.
 */
package app.di

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.valmetro.weply.entity.EvleraCash

class CashViewHolder(adapter: CashHistoryAdapter, val cashView: MyCashView) : RecyclerView.ViewHolder(cashView) {

    var cash: EvleraCash? = null

    init {
        cashView.listener =
            object : CashViewListener {

                override fun onClick(v: View) {
                    adapter.viewCallback?.onCashClicked(cash!!)
                }
            }
    }
}
