/*
 * Routes clicks from three kinds of list items through one listener, picking the branch by action
 * and casting context to the owner that branch expects: a survey view for 0, a shop banner adapter
 * for 1, and a floating banner adapter for any other value. Each branch reads the owner's
 * presenter and checks isLocked() before acting, so a click while the lock is held does nothing. A
 * branch that gets past the check releases the lock once its work ends. id picks the item, taken
 * modulo the list size in the banner branches.
 */
package app.raffle

import android.content.Intent
import android.net.Uri
import android.view.View
import co.valmetro.base.BaseFragmentPresenter
import co.valmetro.weply.entity.PickupGuide
import co.valmetro.weply.screen.common.raffle.survey.RaffleSurveyPresenter
import app.billing.register.WebIntents
import co.valmetro.weply.screen.main.MainActivity
import co.valmetro.weply.screen.shop.ShopFragmentPresenter
import app.artist.SafeRunner
import shop.BannerClickAction
import app.shop.ShopAdapterBinder
import app.shop2.FloatingBannerAdapter
import app.shop2.ShopBannerAdapter
import app.download.LinkType

/**
 * context must be the owner type that action's branch casts to; any other type throws
 * ClassCastException in onClick.
 */
class MultiClickListener(
    val id: Int,
    val action: Int,
    val context: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val shopView = context as RaffleSurveyView2
                // The selected state is flipped first, so the flag below stores the new state:
                // tapping an unselected box stores true.
                v.isSelected = !v.isSelected
                val checked = v.isSelected
                val presenter = shopView.getPresenter() as RaffleSurveyPresenter
                presenter.selectedFlags?.let { flags ->
                    if (flags.size <= id || presenter.isLocked()) return@let
                    flags[id] = checked
                    presenter.releaseLock()
                }
            }

            1 -> {
                val adapter = context as ShopBannerAdapter
                val listener = adapter.adapterHelper ?: return
                val banners = adapter.banners
                // The index wraps around the list, so with three banners an id of 7 picks banner
                // 1.
                val banner = banners[id % banners.size]
                val position = id % banners.size
                val presenter = (listener as ShopAdapterBinder).viewModel.getPresenter() as ShopFragmentPresenter
                if (presenter.isLocked()) return
                try {
                    when (banner.linkType) {
                        LinkType.DEEPLINK -> {
                            // When handleUrl succeeds the fragment lock is left held here, until the
                            // screen the link opens returns (onActivityResult releases it) or the
                            // lock's five seconds pass. Every other path releases it.
                            if (presenter.handleUrl(banner.link)) {
                                SafeRunner.tryBlock(BannerClickAction(position, banner))
                            } else presenter.releaseLock()
                        }

                        LinkType.WEB_VIEW -> {
                            val link = banner.link
                            presenter.startActivity(
                                WebIntents.createIntent(
                                    presenter.activity,
                                    "",
                                    link
                                )
                            )
                            presenter.releaseLock()
                        }

                        LinkType.WEB -> {
                            presenter.openUrl(banner.link)
                            presenter.releaseLock()
                        }

                        else -> presenter.releaseLock()
                    }
                } catch (ignore: Exception) {
                    // Any exception from opening the link lands here, so the lock is released even
                    // when the start fails.
                    presenter.releaseLock()
                }
            }

            else -> {
                val adapter = context as FloatingBannerAdapter
                val listener = adapter.clickListener ?: return
                val pickupGuides = adapter.pickupGuides
                val pickupGuide: PickupGuide = pickupGuides[id % pickupGuides.size]
                val presenter: BaseFragmentPresenter = listener.viewModel.getPresenter() as ShopFragmentPresenter
                // The lock is released right after startActivity; a held lock makes the click do
                // nothing.
                if (!presenter.isLocked()) {
                    val activityContext = presenter.activity
                    val uri = Uri.parse("shopapp://shop.example?view=orderList")
                    val intent = MainActivity.createIntent(activityContext, uri)
                    // With SINGLE_TOP and CLEAR_TOP, an existing MainActivity gets this intent
                    // instead of a new one being stacked, and any activities above it are
                    // finished.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    presenter.startActivity(intent)
                    presenter.releaseLock()
                }
            }
        }
    }
}
