/*
 * Runs many MainPresenter steps through one Function1 whose kind chooses the work. The steps
 * include loading notification settings, turning user notifications into request DTOs, and
 * restoring the selected artist and shop from a company list. Other kinds request settings or
 * status, redraw the My-new marker and save a flag, handle errors, exit on a quick second back
 * press, and refresh badges. Several kinds return a Single that the caller chains with flatMap or
 * map, often running on io. The subscribing kinds register a CallbackObserver with
 * presenter.addDisposable. target holds the MainPresenter in every kind except kind 18, where it
 * holds a NewBadge.
 */
package app.main

import app.async.jobs.PrefReadTask as BadgeStateTask
import app.async.jobs.PrefWriteTask as JsonStringTask
import app.config.AppConfig
import app.databinding.MainFragmentBaseBinding
import co.valmetro.weply.screen.common.ExitActivity
import co.valmetro.weply.entity.Artist
import app.language2.EvleraLanguage
import io.reactivex.functions.Function
import io.reactivex.Single as SingleProvider
import io.reactivex.Single as SingleTask
import io.reactivex.android.schedulers.AndroidSchedulers as MainThread
import io.reactivex.internal.observers.ConsumerSingleObserver as CallbackObserver
import io.reactivex.schedulers.Schedulers as SchedulerPool
import app.artist.SafeRunner as SafeCall
import app.repository.BadgeTimeTask
import app.repository.MainRepository
import app.repository.SettingFlagTask
import app.requests.AppSettingRequest
import app.requests.AppStatusRequest
import app.requests.UserNotificationRequest
import app.support.LambdaBase
import app.tasks.ListRequestTask
import co.valmetro.weply.base.BaseDefaultSettingPresenter
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.Badge
import co.valmetro.weply.entity.Company
import co.valmetro.weply.entity.UserNotification
import co.valmetro.weply.repository.remote.dto.request.UserNotificationDto
import co.valmetro.weply.screen.main.MainPresenter
import retrofit2.HttpException
import api.ApiGateway

// Callback used by MainPresenter; [kind] selects which step it performs.
class MainPresenterFunction(val target: Any?, val kind: Int) :
    LambdaBase(1), Function1<Any?, Any?> {

    /**
     * Kind 4 fetches the user notifications and passes the list to a kind 0 instance for DTO
     * building. Kind 16 and any other kind return the presenter's load stream instead.
     */
    fun loadNotificationSettings(enabled: Boolean): SingleProvider<Any?> {
        return when (kind) {
            4 -> {
                val presenter = target as MainPresenter
                val request = UserNotificationRequest.instance
                val source = ApiGateway.call(request) as SingleProvider<Any?>
                source.flatMap(Function1Wrapper(3, MainPresenterFunction(presenter, 0)) as Function<Any?, SingleProvider<Any?>>)
            }
            else -> MainPresenter.createLoadStream(target as MainPresenter) as SingleProvider<Any?>
        }
    }

    /**
     * Kind 0 converts the list to DTOs and sends them. Kind 7, and any other kind, treats the list
     * as companies and restores the saved artist and shop from it.
     */
    fun processUserNotifications(list: List<*>): SingleProvider<Any?> {
        return when (kind) {
            0 -> {
                SafeCall.tryBlock(TrackingBlock(list, 0))
                val dtoList = ArrayList<UserNotificationDto>()
                for (item in list) {
                    val notification = item as UserNotification
                    val shopDtoList = ArrayList<UserNotificationDto.ShopDto>()
                    for (shop in notification.shopList) {
                        // Shops without a type are not sent
                        val shopType = shop.shopType ?: continue
                        val name = shop.name
                        val shopId = shop.shopId
                        val enabledNotificationTypeList = shop.enabledNotificationTypeList
                        // Each type's name is copied in order, so two enabled types become a
                        // two-item string list.
                        val enabledNames = ArrayList<String>(enabledNotificationTypeList.size)
                        for (type in enabledNotificationTypeList) {
                            enabledNames.add(type.name)
                        }
                        val enabledList = ArrayList(enabledNames)
                        val disabledNotificationTypeList = shop.disabledNotificationTypeList
                        val disabledNames = ArrayList<String>(disabledNotificationTypeList.size)
                        for (type in disabledNotificationTypeList) {
                            disabledNames.add(type.name)
                        }
                        val disabledList = ArrayList(disabledNames)
                        shopDtoList.add(UserNotificationDto.ShopDto(shopType.name, name, shopId, enabledList, disabledList))
                    }
                    dtoList.add(
                        UserNotificationDto(
                            notification.artistId, notification.name,
                            notification.shortName, shopDtoList
                        )
                    )
                }
                // defer creates the request task only on subscription, and subscribeOn(io) moves
                // that work off the caller's thread.
                SingleTask.defer { ListRequestTask(dtoList, 8).call() as SingleProvider<Any?> }.subscribeOn(SchedulerPool.io())
            }
            else -> {
                val presenter = target as MainPresenter
                val artistId = AppConfig.artist.id
                val shopType = AppConfig.artistShop.shopType
                // An artist id of 0 or a missing shop type means nothing is selected, so the
                // stream just emits Unit.
                if (artistId != 0L && shopType != null) {
                    // The first company that contains the artist wins. Within it, the first artist
                    // entry with that id and its first shop of the saved type are used.
                    val company = list.firstOrNull { item ->
                        (item as Company).artistNShops.any { it.id == artistId }
                    } as Company?
                    val shops = company?.artistNShops?.firstOrNull { it.id == artistId }
                    val artistShop = shops?.shopList?.firstOrNull { it.shopType == shopType }
                    if (company != null && shops != null && artistShop != null) {
                        val artistSource = MainRepository.saveSelectedArtist(shops)
                        val shopSource = MainRepository.saveSelectedShop(artistShop)
                        val zipped = SingleTask.zip(artistSource, shopSource, ZipFunction.artistZip)
                        // AppConfig changes only after both saves succeed, because map runs on the
                        // zip's success value.
                        val callback = Function1Wrapper(4) { AppConfig.update(artist = shops as Artist, artistShop = artistShop) }
                        return zipped.map(callback) as SingleProvider<Any?>
                    }
                    // When no company, artist or shop matches, AppConfig is left unchanged.
                    return SingleTask.just(Unit as Any?)
                }
                SingleTask.just(Unit as Any?)
            }
        }
    }

    /**
     * Kind 14 requests the app settings. Kind 17, and any other kind, requests the app status.
     */
    fun requestSetting(unit: Unit): SingleProvider<Any?> {
        return when (kind) {
            14 -> ApiGateway.call(AppSettingRequest.instance) as SingleProvider<Any?>
            else -> ApiGateway.call(AppStatusRequest.instance) as SingleProvider<Any?>
        }
    }

    /**
     * Kinds 2 and 3 redraw the marker and then save checked through different stores. Kind 5, and
     * any other kind, only refreshes the presenter.
     */
    fun applyMyNewVisibility(checked: Boolean) {
        val presenter = target as MainPresenter
        when (kind) {
            2 -> {
                val viewHolder = MainPresenter.screenOf(presenter)
                // The marker shows if either flag is set; for example, newEvent false and newBadge
                // true gives visible.
                val visible = presenter.getViewModel().newEvent or presenter.getViewModel().newBadge
                (viewHolder.binding as MainFragmentBaseBinding).menuBarView.setMyNewVisible(visible)
                val source = MainRepository.saveBooleanSetting(checked)
                val onSuccess = Function1Wrapper(9, MainCallbackFunction.onSaveSuccess)
                val onError = Function1Wrapper(10, MainCallbackFunction.onSaveError)
                val observer = CallbackObserver(onSuccess, onError)
                // The subscription is handed to the presenter through addDisposable, so the
                // presenter holds it.
                source.subscribe(observer)
                presenter.addDisposable(observer)
            }
            3 -> {
                val viewHolder = MainPresenter.screenOf(presenter)
                val visible = presenter.getViewModel().newEvent or presenter.getViewModel().newBadge
                (viewHolder.binding as MainFragmentBaseBinding).menuBarView.setMyNewVisible(visible)
                // Unlike kind 2, this save is deferred to subscription time and runs on io.
                val source = SingleTask.defer { SettingFlagTask(4, checked).call() as SingleProvider<Any?> }.subscribeOn(SchedulerPool.io())
                val onSuccess = Function1Wrapper(11, MainCallbackFunction.onUpdateSuccess)
                val onError = Function1Wrapper(12, MainCallbackFunction.onUpdateError)
                val observer = CallbackObserver(onSuccess, onError)
                source.subscribe(observer)
                presenter.addDisposable(observer)
            }
            else -> presenter.refresh()
        }
    }

    fun invoke(e: Throwable) {
        // Kind 6 looks inside HTTP errors. Kind 11, and any other kind, goes straight to
        // handleError with the arguments true and 4.
        when (kind) {
            6 -> if (e is HttpException) {
                val code = e.code()
                // Codes 502 and 401 skip error-body parsing and go to handleError. Other codes
                // show the parsed API error; a null parse result shows nothing, and an exception
                // during parsing falls back to handleUnexpectedError.
                if (code != 502 && code != 401) {
                    try {
                        val apiError = BaseExceptionPresenter.parseApiError(e)
                        if (apiError != null) {
                            val presenter = target as MainPresenter
                            presenter.showApiError(e.code(), apiError, true, false)
                        }
                    } catch (ex: Exception) {
                        BaseExceptionPresenter.handleUnexpectedError(target as MainPresenter, e)
                    }
                } else {
                    BaseExceptionPresenter.handleError(target as MainPresenter, e, false, 6)
                }
            } else {
                BaseExceptionPresenter.handleUnexpectedError(target as MainPresenter, e)
            }
            else -> BaseExceptionPresenter.handleError(target as MainPresenter, e, true, 4)
        }
    }

    /**
     * Each kind casts p1 to the type it expects, so a wrongly typed argument throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> processUserNotifications(p1 as List<*>)
            1 -> {
                val pair = p1 as Pair<*, *>
                // pair.first may be any Number and is converted to Int; pair.second may be null.
                MainPresenter.screenOf(target as MainPresenter)
                    .navigate((pair.first as Number).toInt(), pair.second as Boolean?)
                Unit
            }
            2 -> {
                applyMyNewVisibility(p1 as Boolean)
                Unit
            }
            3 -> {
                applyMyNewVisibility(p1 as Boolean)
                Unit
            }
            4 -> loadNotificationSettings(p1 as Boolean)
            5 -> {
                applyMyNewVisibility(p1 as Boolean)
                Unit
            }
            6 -> {
                invoke(p1 as Throwable)
                Unit
            }
            7 -> processUserNotifications(p1 as List<*>)
            8 -> {
                // Back press times: exit when the second press comes within the interval
                val times = p1 as List<*>
                // For example, presses at 1000 and 2500 with a delayMillis of 2000 give an elapsed
                // time of 1500, which is within the interval, so the app exits.
                val elapsed = (times[1] as Number).toLong() - (times[0] as Number).toLong()
                val presenter = target as MainPresenter
                val interval = presenter.delayMillis
                val activity = presenter.activity
                if (elapsed <= interval) {
                    ExitActivity.start(activity, true)
                } else if (!activity.isFinishing) {
                    val subscription = presenter.subscription
                    if (subscription != null && !subscription.isDisposed()) {
                        (activity.getBindingView() as MainScreen)
                            .showToast(0, presenter.getStringRes(co.valmetro.weply.R.string.t_tap_back_button_again_to_exit_app))
                    }
                }
                Unit
            }
            9 -> {
                val newBadge = p1 as NewBadge
                // Stores the NewBadge's maxTime on io before the badge moves on.
                val source = SingleTask.defer { BadgeTimeTask(newBadge.maxTime, 1).call() as SingleProvider<Any?> }.subscribeOn(SchedulerPool.io())
                // The kind 18 instance keeps newBadge as its target and returns it. The map
                // therefore passes the badge on once its time is stored.
                source.map(Function1Wrapper(8, MainPresenterFunction(newBadge, 18)))
            }
            // Reads the stored last time and both stored flags on io, combines them with the
            // Badge's times, and saves the new maximum via kind 9. It then updates the screen
            // through MainBadgeFunction.
            10 -> {
                val badge = p1 as Badge
                val presenter = target as MainPresenter
                val io = SchedulerPool.io()
                val lastTimeSource = SingleTask.defer { BadgeStateTask(15).call() as SingleProvider<Any?> }.subscribeOn(io)
                val noticeSource = SingleTask.defer { BadgeStateTask(13).call() as SingleProvider<Any?> }.subscribeOn(io)
                val eventSource = SingleTask.defer { BadgeStateTask(11).call() as SingleProvider<Any?> }.subscribeOn(io)
                val combiner = BadgeStatusCombiner(badge)
                // The source order must match the combiner's casts: the Long last time first, then
                // the notice flag, then the event flag.
                val zipped = SingleTask.zip(lastTimeSource, noticeSource, eventSource, Function3Wrapper(combiner, 0))
                val saved = zipped.flatMap(Function1Wrapper(5, MainPresenterFunction(presenter, 9)) as Function<Any?, SingleProvider<Any?>>)
                // Switches to the main thread because the success callback touches views and
                // view-model data.
                val observed = saved.observeOn(MainThread.mainThread())
                val onSuccess = Function1Wrapper(6, MainBadgeFunction(presenter, badge, 1))
                val onError = Function1Wrapper(7, MainCallbackFunction.onBadgeError)
                val observer = CallbackObserver(onSuccess, onError)
                observed.subscribe(observer)
                presenter.addDisposable(observer)
                Unit
            }
            11 -> {
                invoke(p1 as Throwable)
                Unit
            }
            // Reloads the presenter once the Unit result arrives.
            12 -> {
                p1 as Unit
                (target as MainPresenter).reload()
                Unit
            }
            13 -> {
                // Passes the chosen language into the default-setting update.
                BaseDefaultSettingPresenter.updateDefaultSetting(target as MainPresenter, p1 as EvleraLanguage, null, null, null, null, 30)
                Unit
            }
            14 -> requestSetting(p1 as Unit)
            15 -> {
                val jsonString = p1 as String
                // Writes the JSON string on io and returns the Single for the caller to chain.
                SingleTask.defer { JsonStringTask(jsonString, 1).call() as SingleProvider<Any?> }.subscribeOn(SchedulerPool.io())
            }
            16 -> loadNotificationSettings(p1 as Boolean)
            17 -> requestSetting(p1 as Unit)
            else -> {
                // The cast requires the stored-time result from kind 9 to be a Boolean; its value
                // is not otherwise used.
                p1 as Boolean
                target as NewBadge
            }
        }
    }
}
