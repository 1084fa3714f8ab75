package mypage

import app.billing.register.WebIntents
import app.config.AppConfig
import co.valmetro.weply.R
import co.valmetro.weply.entity.HelpCenterUrlProperty
import co.valmetro.weply.screen.my.MyFragmentPresenter

/**
 * Opens one FAQ entry once the help-center addresses are known: the FAQ address with its
 * placeholder replaced by the entry's id, in the app's language. No address, no page.
 */
class FaqDetailCallback(val presenter: MyFragmentPresenter, val faq: Long) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val url = (value as HelpCenterUrlProperty).faqDetail?.getUrlWithReplacement(AppConfig.language, faq.toString())
        if (url != null) {
            presenter.startActivityForResult(WebIntents.createIntent(presenter.activity, presenter.getString(R.string.my_help_center), url), 10012)
        }
        return Unit
    }
}
