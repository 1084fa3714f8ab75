/*
 * Handles taps on the notification detail screen, choosing by kind: go back, log in, open the
 * app's system settings, or save the per-shop email and push switches. Every branch except going
 * back first checks the presenter's lock. Saving compares the switches with the loaded
 * notification and rewrites the changed shops' type lists in place. It then sends the update and,
 * on failure, restores those lists from a snapshot. When nothing changed, the lock is released and
 * the screen closes without a request.
 */
package app.notificationdetail

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.my.MyRepositoryProvider
import app.async.LambdaDispatcher
import app.download.NotificationType
import co.valmetro.weply.repository.remote.dto.request.UserNotificationDto
import co.valmetro.weply.repository.remote.dto.request.UserNotificationsDto
import co.valmetro.weply.screen.more.notification.detail.NotificationDetailPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.functions.Consumer
import api.ApiGateway

/**
 * The kind values match those passed in NotificationSettingDetailActivity.initView: 0 back, 1
 * login text, 2 push description, and any other value (3 for the save button) saves.
 */
class NotificationDetailClickListener(val holder: NotificationSettingDetailActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (holder.getPresenter() as NotificationDetailPresenter).onBackPressed()
            }
            // Login fetches through the repository. A NotificationDetailCallback releases the lock
            // when the stream ends; another one asks the presenter to exit and refresh on success.
            // Failures go to error kind 2, which logs a logged-in user out before reporting.
            1 -> {
                with(holder.getPresenter() as NotificationDetailPresenter) {
                    // Ignored while the presenter is locked, for example while a save started in
                    // the last branch is still running.
                    if (!isLocked()) {
                        (domainInterface as MyRepositoryProvider).fetch(
                            activity.getHostContext())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(
                                NotificationDetailCallback(this),
                            )
                            .subscribe(NotificationDetailCallback(this), NotificationErrorHandler(this, 2))
                            .also { addDisposable(it) }
                    }
                }
            }
            2 -> {
                with(holder.getPresenter() as NotificationDetailPresenter) {
                    if (!isLocked()) {
                        // Opens the system's app details page; the package URI selects this app,
                        // and the outcome is delivered with request code 10001.
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.parse("package:" + activity.getHostContext().packageName)
                        startActivityForResult(intent, 10001)
                    }
                }
            }
            else -> {
                // Runs only when a notification is loaded and the presenter is unlocked; with no
                // notification the tap does nothing.
                with(holder.getPresenter() as NotificationDetailPresenter) {
                    notification?.let { notification ->
                        if (!isLocked()) {
                            // Locked before any work so that taps during the save are ignored; the
                            // no-change path at the end releases it at once.
                            setLocked(true)
                            // Holds, for each changed shop, its name and the new email and push
                            // values, with null for a switch that did not change. For example,
                            // email saved on but switched off, with push unchanged, gives (name,
                            // (false, null)).
                            val changedShopNameMap = mutableListOf<Pair<String, Pair<Boolean?, Boolean?>>>()
                            var isChanged = false
                            // The shops' lists as loaded: a failed save puts them back, so that
                            // saving again still finds the change.
                            val loadedLists = notification.shopList.map { it.enabledNotificationTypeList.toList() to it.disabledNotificationTypeList.toList() }
                            // Restores by position, so it relies on shopList keeping the order and
                            // size it had when the snapshot was taken. Because toList made copies,
                            // clearing the live lists leaves the snapshot intact.
                            val restoreLoaded = Consumer<Throwable> {
                                notification.shopList.forEachIndexed { i, shop ->
                                    shop.enabledNotificationTypeList.run { clear(); addAll(loadedLists[i].first) }
                                    shop.disabledNotificationTypeList.run { clear(); addAll(loadedLists[i].second) }
                                }
                            }
                            // Shops with no entry in switchStates keep their loaded lists and are
                            // not reported as changed.
                            notification.shopList.forEach { shop ->
                                if (switchStates.containsKey(shop.shopId)) {
                                    // In each switch state, first is the email switch and second
                                    // the push switch.
                                    switchStates[shop.shopId]?.let { switchState ->
                                        val emailChanged = shop.notificationTypeEnabled(NotificationType.EMAIL) != switchState.first
                                        val pushChanged = shop.notificationTypeEnabled(NotificationType.PUSH) != switchState.second
                                        // Only shops whose switches differ from the saved state are updated
                                        if (emailChanged || pushChanged) {
                                            changedShopNameMap.add(
                                                shop.name to Pair(
                                                    if (emailChanged) switchState.first else null,
                                                    if (pushChanged) switchState.second else null))
                                            // One changed shop is enough to send the whole
                                            // notification.
                                            if (!isChanged) {
                                                isChanged = true
                                            }
                                            // The shop's lists are rebuilt from the switches,
                                            // always one entry per type, so the request carries
                                            // them. This changes the loaded notification before
                                            // the server answers; a failure puts it back.
                                            with(shop) {
                                                // For example, email on and push off leaves enabled
                                                // as [EMAIL] and disabled as [PUSH], whatever the
                                                // lists held before.
                                                enabledNotificationTypeList.clear()
                                                disabledNotificationTypeList.clear()

                                                if (switchState.first) {
                                                    enabledNotificationTypeList.add(NotificationType.EMAIL)
                                                } else {
                                                    disabledNotificationTypeList.add(NotificationType.EMAIL)
                                                }

                                                if (switchState.second) {
                                                    enabledNotificationTypeList.add(NotificationType.PUSH)
                                                } else {
                                                    disabledNotificationTypeList.add(NotificationType.PUSH)
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            if (isChanged) {
                                // Logged-in users get two calls zipped together: the repository
                                // update and an ApiGateway call carrying the same shops as a
                                // UserNotificationsDto. Other users get only the repository
                                // update. Each path passes its own kind, 0 or 1, to both handlers.
                                if (isLoggedIn()) {
                                    val repository = domainInterface as NotificationRepository
                                    // Creating the Single sends nothing; the update runs only when
                                    // zip subscribes to it.
                                    val updateSingle = repository.updateUserNotification(notification)
                                    val userNotificationList = ArrayList<UserNotificationDto>()
                                    val shopDtoList = ArrayList<UserNotificationDto.ShopDto>()
                                    // Built the same way as in
                                    // NotificationRepository.updateUserNotification: shops without
                                    // a shop type are left out, and each type is sent by its name.
                                    notification.shopList.forEach { shop ->
                                        val shopType = shop.shopType?.name
                                        if (shopType != null) {
                                            val enabledNotificationTypeList = shop.enabledNotificationTypeList
                                                .map { notificationType -> notificationType.name }.toMutableList()
                                            val disabledNotificationTypeList = shop.disabledNotificationTypeList
                                                .map { notificationType -> notificationType.name }.toMutableList()
                                            shopDtoList.add(
                                                UserNotificationDto.ShopDto(
                                                    shopType,
                                                    shop.name,
                                                    shop.shopId,
                                                    enabledNotificationTypeList,
                                                    disabledNotificationTypeList,
                                                )
                                            )
                                        }
                                    }
                                    // The request holds a list with this one notification in it.
                                    userNotificationList.add(
                                        UserNotificationDto(
                                            notification.artistId,
                                            notification.name,
                                            notification.shortName,
                                            shopDtoList,
                                        )
                                    )
                                    val request = UserNotificationsDto(userNotificationList)
                                    // Zip emits once both calls succeed, and the combiner turns
                                    // the pair into true; if either call fails, the zipped Single
                                    // fails with that error. Because doOnError comes after
                                    // observeOn, the shop lists are restored on the main thread
                                    // before NotificationErrorHandler sees the error.
                                    Single.zip(
                                        updateSingle,
                                        ApiGateway.call(LambdaDispatcher(request, 27)),
                                        AlwaysTrueFunction.alwaysTrue,
                                    )
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnError(restoreLoaded)
                                        .subscribe(
                                            NotificationUpdateHandler(this@with, notification, changedShopNameMap, 0),
                                            NotificationErrorHandler(this@with, 0)
                                        )
                                        .also { addDisposable(it) }
                                } else {
                                    (domainInterface as NotificationRepository).updateUserNotification(notification)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnError(restoreLoaded)
                                        .subscribe(
                                            NotificationUpdateHandler(this@with, notification, changedShopNameMap, 1),
                                            NotificationErrorHandler(this@with, 1)
                                        )
                                        .also { addDisposable(it) }
                                }
                            } else {
                                // Nothing to send, so the screen unlocks and closes at once
                                // without a request.
                                releaseLock()
                                finishActivity()
                            }
                        }
                    }
                }
            }
        }
    }
}
