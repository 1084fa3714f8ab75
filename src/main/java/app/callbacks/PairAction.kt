package app.callbacks

import androidx.core.widget.NestedScrollView
import co.valmetro.weply.entity.ShippingGroup
import co.valmetro.weply.screen.cart.CartFragmentPresenter
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * Runs one of many unrelated actions of the app, chosen by kind, with the two captured objects first and
 * second: a result consumer, a completion action or a scroll listener. Each branch casts first and second to its
 * own types. A branch is written together with the classes it works on; a kind without one throws.
 */
class PairAction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Consumer<Any?>, Action, NestedScrollView.OnScrollChangeListener {

    override fun accept(value: Any?) {
        when (kind) {
            // The More tab's currency choice was kept: the app takes the currency second and the
            // tab first shows its rows again.
            9 -> {
                app.config.AppConfig.update(currency = second as currency.CurrencyType)
                more.MoreFragmentConsumer(first as co.valmetro.weply.screen.more.MoreFragmentPresenter, 1).accept(value)
            }
            // The language setting's save went through: the app takes the language first chose
            // and the screen second ends with it.
            10 -> {
                app.config.AppConfig.update(language = second as app.language2.EvleraLanguage)
                (first as co.valmetro.weply.screen.more.language.LanguageSettingPresenter).run {
                    activity.setResult(android.app.Activity.RESULT_OK)
                    finishActivity()
                }
            }
            // The in-app browser's page asked for a sign-in (app.webview.WebLoginBridge) and the
            // member signed in: the browser's presenter second loads the page first names (its own page
            // when first is blank) again, now with the member's token.
            7 -> (second as co.valmetro.weply.screen.common.web.WebPresenter).run {
                (first as String?)?.takeIf { it.isNotBlank() }?.let { url = it }
                onReceiveIntent(activity, null)
            }
            // The change-shop dialog's "Change" on a tab (app.artist.ShopChoiceDialogAction, mode 0):
            // the artist shop is saved, and the listener second goes on with the link of the parser first
            // (none for a sale's tap, whose listener opens the sale).
            2 -> @Suppress("UNCHECKED_CAST") (second as (Any?) -> Any?).invoke((first as app.download.DeepLinkParser).uri)
            // The same "Change" on a screen (mode 1, the in-app browser's shop link): the listener first
            // goes on with the link second.
            4 -> @Suppress("UNCHECKED_CAST") (first as (Any?) -> Any?).invoke(second as android.net.Uri)
            // The in-app browser's failed page action, once a due token refresh failed too
            // (app.webview.InvoiceResultHandler): the browser's presenter first shows that error second.
            8 -> (first as co.valmetro.weply.screen.common.web.WebPresenter).handleError(second as Throwable)
            // The checkout's PayPal account was unlinked: the one-click properties first are no longer
            // linked and the checkout presenter second shows the one-click box unchecked.
            14 -> {
                val properties = first as co.valmetro.weply.entity.OrderCheckout.PayPalOneClickProperties
                properties.isAccountLinked = false
                (second as co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter).setPayPalOneClickStatus(
                    co.valmetro.weply.entity.PayPalOneClickStatus.NONE, false, properties.checkboxLabel, properties.uncheckedPhrase
                )
            }
            else -> unsupported()
        }
    }

    override fun run() {
        when (kind) {
            // The cart's order button, after its short wait: the checked sales of the shipping
            // group first are ordered by the cart presenter second.
            5 -> (second as CartFragmentPresenter).checkout(first as ShippingGroup)
            // The cart's failed sign-in, once the user is signed out: the cart presenter first shows
            // the error second.
            6 -> co.valmetro.weply.base.BaseExceptionFragmentPresenter.handleError(first as CartFragmentPresenter, second as Throwable)
            // The My tab's account entry: shows the account module's profile page for the
            // lifecycle owner first from context second, and returns once the user has left it.
            16 -> {
                val closed = java.util.concurrent.CountDownLatch(1)
                var failure: Exception? = null
                co.evlera.account.external.EvleraAccountClient.showProfilePage(
                    first as androidx.lifecycle.LifecycleOwner, second as android.content.Context,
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
        when (kind) {
            // The shop home first scrolled (its binding second): once the artist line has scrolled out of
            // sight, the toolbar takes its place (its title the artist and shop); the category tabs
            // stay pinned under it, above the pages, while their pages scroll by (a reload puts them back).
            12 -> {
                val binding = second as app.databinding.ShopHomeBinding
                val toolbarHeight = ((first as app.shop.ShopDataFragment).bannerScrollTask.value as Number).toFloat()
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

    private fun unsupported(): Nothing = throw IllegalStateException("No action of kind $kind")
}
