/*
 * Handles the order filter screen's back button (stage 0) and its confirm button (any other stage;
 * OrderFilterView uses 1). Confirm returns the chosen filters as a result intent and logs them.
 */
package app.orderfilter

import android.content.Intent
import android.view.View
import co.valmetro.weply.screen.my.orders.filter.OrderFilterPresenter
import app.artist.SafeRunner

class OrderFilterClickListener(private val view: OrderFilterView, private val stage: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (stage) {
            0 -> (view.presenter as OrderFilterPresenter).onBackPressed()
            else -> {
                val psf = view.presenter as OrderFilterPresenter
                val resultIntent = Intent()
                resultIntent.putExtra("itemFilter", psf.itemFilter)
                resultIntent.putExtra("orderStatusFilter", psf.orderStatusFilter)
                // The result is set before onBackPressed is called, and the logged names come from
                // the same presenter fields.
                psf.setResultIntent(resultIntent)
                psf.onBackPressed()
                val itemFilter = psf.itemFilter.name
                val orderStatusFilter = psf.orderStatusFilter.name
                SafeRunner.tryBlock(OrderFilterLogEvent(0, itemFilter, orderStatusFilter))
            }
        }
    }
}
