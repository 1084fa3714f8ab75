/*
 * Handles clicks on the return/exchange order list screen, choosing the action by code. Code 0
 * goes back through the presenter. Any other code opens MainActivity on a shop deep link for the
 * configured artist.
 */
package app.refund

import android.content.Intent
import android.net.Uri
import android.view.View
import app.config.AppConfig
import co.valmetro.weply.screen.main.MainActivity
import co.valmetro.weply.screen.my.return_exchange.list.ReturnExchangeOrderListPresenter

internal class ReturnExchangeOrderClickListener(private val arg: ReturnExchangeOrderListFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View): Unit = when (type) {
        0 -> (arg.presenter as ReturnExchangeOrderListPresenter).onBackPressed()
        else -> (arg.presenter as ReturnExchangeOrderListPresenter).run{
            // The shop name is formatted with %s, so a null shopType puts the text "null" in the
            // link.
            val intent = MainActivity.createIntent(activity.hostContext, Uri.parse(String.format("shopapp://shop.example?view=shop&artistId=%s&shop=%s", AppConfig.artist.id, shopType?.name)))
            // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and drops the activities
            // above it instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
        }
    }
}
