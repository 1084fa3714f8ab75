package app.shop

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.databinding.ShopHomeBinding

/**
 * The home's auto-scroll of the floating banner: message 0 scrolls the list to the position in
 * arg1 (the next banner, sent every [ShopDataFragment.bannerIntervalMillis]).
 */
class BannerHandler(val owner: ShopDataFragment, looper: Looper, val kind: Int) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        if (msg.what == 0) {
            (owner.getBinding() as ShopHomeBinding).floatingBannerRecyclerView.smoothScrollToPosition(msg.arg1)
        }
    }
}
