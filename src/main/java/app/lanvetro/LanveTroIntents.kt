/*
 * Builds the intent that opens LanveTroActivity carrying the editor URL and the sale items.
 */
package app.lanvetro

import android.content.Context
import android.content.Intent
import co.valmetro.weply.screen.pod_editor.LanveTroActivity

object LanveTroIntents {
    @JvmStatic
    fun createIntent(context: Context, lanveTroUrl: String, podSaleItemList: List<*>): Intent {
        return Intent(context, LanveTroActivity::class.java)
                .putExtra("lanveTroUrl", lanveTroUrl)
                .putExtra("podSaleItemList", ArrayList(podSaleItemList))
    }
}
