package syvaza

import androidx.recyclerview.widget.RecyclerView
import app.checkout2.CheckoutAdapter
import app.ui.click.ClickDispatcher
import co.valmetro.weply.entity.UserSyvaZa

class SyvaZaHolder(
    val callback: CheckoutAdapter,
    val senderView: SyvaZaView2,
) : RecyclerView.ViewHolder(senderView){

    var syvaZa: UserSyvaZa? = null

    companion object {
        const val viewType = 0
    }

    init {
        // Handlers are attached once here and receive the holder itself, so they see whichever
        // syvaZa is set when they fire.
        senderView.setOnClickListener(ClickDispatcher(11, callback, this))
        senderView.listener = SyvaZaEventHandler(
            holder = this,
            adapter = callback
        )
    }
}
