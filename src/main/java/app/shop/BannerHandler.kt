package app.shop

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.databinding.ShopHomeBinding

/**
 * The shop home's floating banner auto scroll (kind 2): message 0 moves the banner list of
 * [owner] (a ShopDataFragment) to the position in arg1, or back to the first banner past the
 * last one. The list's scroll listener schedules the next message once the list has moved.
 */
class BannerHandler(private val owner: Any, looper: Looper, private val kind: Int) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        if (msg.what != 0) return
        val fragment = owner as ShopDataFragment
        val list = (fragment.getBinding() as ShopHomeBinding).floatingBannerRecyclerView
        val count = list.adapter?.itemCount ?: 0
        if (count > 0) list.smoothScrollToPosition(if (msg.arg1 in 0 until count) msg.arg1 else 0)
    }
}
