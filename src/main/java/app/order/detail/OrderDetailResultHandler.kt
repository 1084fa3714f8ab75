package app.order.detail

import app.billing.register.WebIntents
import app.config.AppConfig
import co.valmetro.weply.R
import co.valmetro.weply.entity.HelpCenterUrlProperty
import co.valmetro.weply.screen.my.orders.detail.OrderDetailPresenter

/** The order's inquiry: the help center's inquiry form opens in the app's language once its address is known. */
class OrderDetailResultHandler(val presenter: OrderDetailPresenter) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val url = (value as HelpCenterUrlProperty).writeInquiry?.getUrl(AppConfig.language)
        if (url != null) presenter.startActivity(WebIntents.createIntent(presenter.host.context(), presenter.getString(R.string.my_help_center), url))
        return Unit
    }
}
