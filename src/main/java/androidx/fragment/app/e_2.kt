package androidx.fragment.app

import androidx.core.widget.NestedScrollView
import co.valmetro.weply.entity.ShippingGroup
import co.valmetro.weply.screen.cart.CartFragmentPresenter
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * Runs one of many unrelated actions of the app, chosen by b, with the two captured objects c and
 * d: a result consumer, a completion action or a scroll listener. Each branch casts c and d to its
 * own types. A branch is written together with the classes it works on; a kind without one throws.
 */
class e_2(
    @JvmField val b: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : Consumer<Any?>, Action, NestedScrollView.OnScrollChangeListener {

    override fun accept(value: Any?) {
        when (b) {
            // The More tab's currency choice was kept: the app takes the currency d and the
            // tab c shows its rows again.
            9 -> {
                app.config.AppConfig.update(currency = d as currency.CurrencyType)
                more.MoreFragmentConsumer(c as co.valmetro.weply.screen.more.MoreFragmentPresenter, 1).accept(value)
            }
            // The language setting's save went through: the app takes the language c chose
            // and the screen d ends with it.
            10 -> {
                app.config.AppConfig.update(language = d as app.language2.EvleraLanguage)
                (c as co.valmetro.weply.screen.more.language.LanguageSettingPresenter).run {
                    activity.setResult(android.app.Activity.RESULT_OK)
                    finishActivity()
                }
            }
            // The in-app browser's page asked for a sign-in (app.webview.WebLoginBridge) and the
            // member signed in: the browser's presenter d loads the page c names (its own page
            // when c is blank) again, now with the member's token.
            7 -> (d as co.valmetro.weply.screen.common.web.WebPresenter).run {
                (c as String?)?.takeIf { it.isNotBlank() }?.let { url = it }
                onReceiveIntent(activity, null)
            }
            // The checkout's PayPal account was unlinked: the one-click properties c are no longer
            // linked and the checkout presenter d shows the one-click box unchecked.
            14 -> {
                val properties = c as co.valmetro.weply.entity.OrderCheckout.PayPalOneClickProperties
                properties.isAccountLinked = false
                (d as co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter).setPayPalOneClickStatus(
                    co.valmetro.weply.entity.PayPalOneClickStatus.NONE, false, properties.checkboxLabel, properties.uncheckedPhrase
                )
            }
            else -> unsupported()
        }
    }

    override fun run() {
        when (b) {
            // The cart's order button, after its short wait: the checked sales of the shipping
            // group c are ordered by the cart presenter d.
            5 -> (d as CartFragmentPresenter).checkout(c as ShippingGroup)
            // The cart's failed sign-in, once the user is signed out: the cart presenter c shows
            // the error d.
            6 -> co.valmetro.weply.base.BaseExceptionFragmentPresenter.handleError(c as CartFragmentPresenter, d as Throwable)
            // The My tab's account entry: shows the account module's profile page for the
            // lifecycle owner c from context d, and returns once the user has left it.
            16 -> {
                val closed = java.util.concurrent.CountDownLatch(1)
                var failure: Exception? = null
                co.evlera.account.external.EvleraAccountClient.showProfilePage(
                    c as androidx.lifecycle.LifecycleOwner, d as android.content.Context,
                    object : co.evlera.account.external.EvleraAccountListener.ShowProfilePageListener {
                        override fun onProfilePageFinished(user: co.evlera.account.external.model.EvleraUser?) = closed.countDown()
                        override fun onError(e: Exception) {
                            failure = e
                            closed.countDown()
                        }
                    })
                closed.await()
                failure?.let { throw it }
            }
            else -> unsupported()
        }
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (b) {
            else -> unsupported()
        }
    }

    private fun unsupported(): Nothing = throw IllegalStateException("No action of kind $b")
}
