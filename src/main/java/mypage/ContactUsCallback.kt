package mypage

import app.billing.register.WebIntents
import app.config.AppConfig
import co.valmetro.weply.R
import co.valmetro.weply.entity.HelpCenterUrlProperty
import co.valmetro.weply.screen.my.MyFragmentPresenter

/** Opens the help center's inquiry form once its address is known, in the app's language. */
class ContactUsCallback(val presenter: MyFragmentPresenter) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val url = (value as HelpCenterUrlProperty).writeInquiry?.getUrl(AppConfig.language)
        if (url != null) {
            presenter.startActivityForResult(WebIntents.createIntent(presenter.activity, presenter.getString(R.string.my_help_center), url), 10013)
        }
        return Unit
    }
}
