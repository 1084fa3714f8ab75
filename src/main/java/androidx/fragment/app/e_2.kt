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
            // The change-shop dialog's "Change" on a tab (app.artist.ShopChoiceDialogAction, mode 0):
            // the artist shop is saved, and the listener d goes on with the link of the parser c
            // (none for a sale's tap, whose listener opens the sale).
            2 -> @Suppress("UNCHECKED_CAST") (d as (Any?) -> Any?).invoke((c as app.download.DeepLinkParser).uri)
            // The same "Change" on a screen (mode 1, the in-app browser's shop link): the listener c
            // goes on with the link d.
            4 -> @Suppress("UNCHECKED_CAST") (c as (Any?) -> Any?).invoke(d as android.net.Uri)
            // The in-app browser's failed page action, once a due token refresh failed too
            // (app.webview.InvoiceResultHandler): the browser's presenter c shows that error d.
            8 -> (c as co.valmetro.weply.screen.common.web.WebPresenter).handleError(d as Throwable)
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
            // The shop home c scrolled (its binding d): once the artist line has scrolled out of
            // sight, the toolbar takes its place (its title the artist and shop); the category tabs
            // stay pinned under it, above the pages, while their pages scroll by (a reload puts them back).
            12 -> {
                val binding = d as app.databinding.ShopHomeBinding
                val toolbarHeight = ((c as app.shop.ShopDataFragment).bannerScrollTask.value as Number).toFloat()
                binding.toolbarLayout.visibility =
                    if (scrollY >= binding.artistView.bottom) android.view.View.VISIBLE else android.view.View.INVISIBLE
                val tabs = binding.shopCategoryTabView
                // The tabs' place in the scrolled content: in the content layout, under the artist line.
                val pinned = scrollY + toolbarHeight - (binding.contentLayout.top + tabs.top)
                tabs.translationY = if (pinned > 0) pinned else 0f
                tabs.translationZ = if (pinned > 0) app.util.DisplayUtils.dpToPx(v.context, 1f).toFloat() else 0f
            }
            else -> unsupported()
        }
    }

    private fun unsupported(): Nothing = throw IllegalStateException("No action of kind $b")
}
