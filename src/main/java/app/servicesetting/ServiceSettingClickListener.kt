/*
 * Handles the toolbar back click and the bottom button click of the service setting pager. State 0
 * only calls goBack. Any other state reads the current page and looks up its step. It stops if
 * there is no next step, a load is pending or the presenter is locked. Otherwise it logs an action
 * block, records the advance, saves that step's choices, starts background fetches whose results
 * are dropped, and shows the next step. The step with ordinal 4 launches a permission screen
 * instead, and ordinal 5 only shows the next step.
 */
package app.servicesetting

import android.view.View
import co.valmetro.weply.base.BaseDefaultSettingPresenter
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.screen.servicesetting.ServiceSettingPresenter
import app.databinding.ProgressPagerBinding
import app.language2.EvleraLanguage
import app.permission.PermissionType
import app.worker.ActivityArgs
import currency.CurrencyType
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver

class ServiceSettingClickListener(private val owner: ServiceSettingActivity, private val state: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (state) {
            0 -> (owner.getPresenter() as ServiceSettingPresenter).goBack()
            else -> {
                val presenter = owner.getPresenter() as ServiceSettingPresenter
                val binding = owner.binding as ProgressPagerBinding
                val position = binding.viewPager.currentItem

                // While a load is pending, the click does nothing and no step is advanced.
                if (presenter.pendingLoad) {
                    return
                }

                presenter.getStep(position)?.let {
                    ServiceSettingPresenter.nextStep(it)?.let { nextStep ->
                        if (presenter.isLocked()) {
                            return
                        }

                        // Branches on the current step's ordinal, not the next one's; for example,
                        // on ordinal 1 the chosen language is saved before the pager moves on.
                        when (it.ordinal) {
                            0 -> {
                                presenter.actionQueue.tryBlock(ServiceSettingNextBlocks.introNext)
                                // The advance is recorded before the pager shows the next page.
                                presenter.advanceStep(nextStep)
                                presenter.showStep(nextStep, true)
                            }

                            1 -> {
                                presenter.actionQueue.tryBlock(ServiceSettingNextBlocks.languageNext)
                                presenter.advanceStep(nextStep)

                                (presenter.viewModel.language.value as EvleraLanguage?)?.let { data ->
                                    presenter.updateLocale(presenter.activity.hostContext, data.locale)
                                    // Saves the chosen language together with whatever default
                                    // currency is set; the other setting slots are passed as null.
                                    BaseDefaultSettingPresenter.updateDefaultSetting(presenter, data, presenter.viewModel.defaultCurrencyType.value as CurrencyType?, null, null, null, 28)

                                    // The language is sent as its code, not as the whole
                                    // EvleraLanguage.
                                    val single = (presenter.domainInterface as ServiceSettingDomain).repository.fetchCountriesByLanguage(data.code)
                                    // Success is ignored. ON_ERROR_MISSING is RxJava's handler for
                                    // a missing onError, so a failure goes to the global plugin
                                    // error handler as OnErrorNotImplementedException.
                                    val observer = ConsumerSingleObserver<Any?>(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING)
                                    single.subscribe(observer)
                                    // Handing the observer to addDisposable lets the presenter
                                    // dispose the request if it is still running.
                                    presenter.addDisposable(observer)
                                }

                                presenter.showStep(nextStep, true)
                            }

                            2 -> {
                                presenter.actionQueue.tryBlock(ServiceSettingNextBlocks.artistNext)
                                presenter.advanceStep(nextStep)

                                (presenter.viewModel.artist.value as Artist?)?.let { data ->
                                    BaseDefaultSettingPresenter.updateDefaultSetting(presenter, null, null, null, data, null, 23)

                                    // The artist and the artist shop are each saved and fetched on
                                    // their own: either may be null and is then skipped, and both
                                    // can run on the same click.
                                    val single = (presenter.domainInterface as ServiceSettingDomain).repository.fetchArtistShipping(data)
                                    val observer = ConsumerSingleObserver<Any?>(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING)
                                    single.subscribe(observer)
                                    presenter.addDisposable(observer)
                                }

                                (presenter.viewModel.artistShop.value as ArtistShop?)?.let { data ->
                                    BaseDefaultSettingPresenter.updateDefaultSetting(presenter, null, null, null, null, data, 15)

                                    val single = (presenter.domainInterface as ServiceSettingDomain).repository.fetchArtistShopShipping(data)
                                    val observer = ConsumerSingleObserver<Any?>(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING)
                                    single.subscribe(observer)
                                    presenter.addDisposable(observer)
                                }

                                presenter.showStep(nextStep, true)
                            }

                            3 -> {
                                presenter.actionQueue.tryBlock(ServiceSettingNextBlocks.currencyNext)
                                presenter.advanceStep(nextStep)

                                (presenter.viewModel.defaultCurrencyType.value as CurrencyType?)?.let { data ->
                                    (presenter.viewModel.language.value as EvleraLanguage?)?.let { language ->
                                        presenter.updateLocale(presenter.activity.hostContext, language.locale)
                                        // The language is saved with the currency only when both
                                        // are set. The country fetch below needs only the currency
                                        // and a non-null shop type.
                                        BaseDefaultSettingPresenter.updateDefaultSetting(presenter, language, data, null, null, null, 28)
                                    }

                                    presenter.getShopType()?.let { shopType ->
                                        val single = (presenter.domainInterface as ServiceSettingDomain).repository.fetchCountriesByShopAndCurrency(shopType, data)
                                        val observer = ConsumerSingleObserver<Any?>(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING)
                                        single.subscribe(observer)
                                        presenter.addDisposable(observer)
                                    }
                                }

                                presenter.showStep(nextStep, true)
                            }

                            4 -> {
                                presenter.actionQueue.tryBlock(ServiceSettingNextBlocks.notificationNext)
                                presenter.advanceStep(nextStep)
                                // This branch shows no page itself; it launches the notification
                                // permission screen with request code 10000.
                                presenter.startActivityForResult(ActivityArgs.createIntent(presenter.activity.hostContext, PermissionType.POST_NOTIFICATIONS), 10000)
                            }
                            5 -> {
                                // The step with ordinal 5 only shows the next page, with no
                                // logging and no advanceStep; any other ordinal does nothing.
                                presenter.showStep(nextStep, true)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }
}
