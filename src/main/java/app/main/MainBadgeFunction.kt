/*
 * A single-argument callback whose kind selects one of two jobs. Kind 0 takes the signed-in user
 * and records its key in default settings and tracking. It then saves the shop and currency
 * setting and the language code in parallel, and chains into MainPresenterFunction kind 4 to load
 * notification settings. Any other kind takes a NewBadge and pushes it into the screen: the cart
 * counter, the My-new marker and the two view-model flags with their data holders.
 */
package app.main

import app.config.AppConfig
import app.databinding.MainFragmentBaseBinding
import app.download.ShopType
import io.reactivex.Single as SingleTask
import io.reactivex.functions.Function
import app.repository.MainRepository
import app.artist.SafeRunner as SafeCall
import app.support.LambdaBase
import co.valmetro.weply.base.BaseDefaultSettingPresenter
import co.valmetro.weply.entity.Badge
import co.valmetro.weply.entity.UserMe
import co.valmetro.weply.screen.main.MainPresenter

class MainBadgeFunction(val presenter: MainPresenter, val payload: Any?, val kind: Int) :
    LambdaBase(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val payload = this.payload
        val presenter = this.presenter
        return when (kind) {
            0 -> {
                val me = p1 as UserMe
                BaseDefaultSettingPresenter.updateDefaultSetting(this.presenter, null, null, me.userKey, null, null, 27)
                val userKey = me.userKey
                SafeCall.tryBlock(TrackingBlock(userKey, 1))
                val language = AppConfig.language
                val shopType = payload as ShopType
                val currencyType = AppConfig.currency
                val shopSource = MainRepository.saveShopSetting(shopType, currencyType)
                val languageSource = MainRepository.saveLanguageCode(language.languageCode)
                // The zip emits only when both saves succeed. If either save fails, the chain
                // fails and kind 4 never runs.
                val zipped = SingleTask.zip(shopSource, languageSource, ZipFunction.settingZip)
                zipped.flatMap(Function1Wrapper(2, MainPresenterFunction(presenter, 4)) as Function<Any?, SingleTask<Any?>>)
            }
            else -> {
                val newBadge = p1 as NewBadge
                val viewHolder = MainPresenter.screenOf(presenter)
                // payload must be the Badge that the NewBadge was built from, as passed by
                // MainPresenterFunction kind 10.
                val cartItemCount = (payload as Badge).cartItemCount
                // A zero count hides the counter rather than showing 0.
                if (cartItemCount == 0) {
                    (viewHolder.binding as MainFragmentBaseBinding).menuBarView.setCartCountVisible(false)
                } else {
                    (viewHolder.binding as MainFragmentBaseBinding).menuBarView.setCartCountVisible(true)
                    (viewHolder.binding as MainFragmentBaseBinding).menuBarView.setCartCount(cartItemCount)
                }
                val mainViewHolder = presenter.activity.getBindingView() as MainScreen
                val hasNew = newBadge.hasNew
                (mainViewHolder.binding as MainFragmentBaseBinding).menuBarView.setMyNewVisible(hasNew)
                val noticeViewModel = presenter.getViewModel()
                // The notice flag goes into newEvent and the event flag into newBadge. This branch
                // runs after observeOn(mainThread) in kind 10, so the data values are set on the
                // main thread.
                noticeViewModel.newEvent = newBadge.isNewNotice
                noticeViewModel.newEventData.value = noticeViewModel.newEvent
                val eventViewModel = presenter.getViewModel()
                eventViewModel.newBadge = newBadge.isNewEvent
                eventViewModel.newBadgeData.value = eventViewModel.newBadge
                Unit
            }
        }
    }
}
