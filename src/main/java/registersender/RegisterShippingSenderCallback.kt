package registersender

import android.content.Intent
import co.valmetro.weply.entity.UserSyvaZa
import co.valmetro.weply.entity.parcel.UserSyvaZaParcel
import co.valmetro.weply.screen.shop.checkout.shipping.sender.register.RegisterSyvaZaPresenter

/** The sender form's request callbacks, by kind: 0 and 2 the sender saved (added, edited) is the screen's result; 1 and 3 the save failed. */
class RegisterShippingSenderCallback(val presenter: RegisterSyvaZaPresenter, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0, 2 -> {
                presenter.setResultIntent(Intent().putExtra("syvaZa", UserSyvaZaParcel(value as UserSyvaZa)))
                presenter.finishActivity()
            }
            else -> presenter.handleError(value as Throwable)
        }
        return Unit
    }
}

typealias RegisterShippingSenderView = app.shipping.register.RegisterSyvaZaView
