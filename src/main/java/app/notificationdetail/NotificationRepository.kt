/*
 * Turns a Notification into a UserNotificationDto and returns a Single that performs the update
 * when subscribed. The shop DTOs carry each shop's type, name and id, plus the names of its
 * enabled and disabled notification types. The work is subscribed on the IO scheduler, so callers
 * add observeOn, as the detail click listener does, to get the result on the main thread.
 */
package app.notificationdetail

import app.my.MyRepositoryProvider
import app.async.jobs.ShippingSingles
import app.request.SubscribeParam
import co.valmetro.weply.entity.Notification
import co.valmetro.weply.repository.remote.dto.request.UserNotificationDto
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import root.detect.EventLiveData

class NotificationRepository : MyRepositoryProvider(), NotificationSource {

    val notificationsMapper: ShippingSingles = ShippingSingles()
    val notificationMapper: EventLiveData = EventLiveData()

    /**
     * A shop whose type is null is missing from the request entirely. A notification whose shops
     * all lack a type is still sent, with an empty shop list.
     */
    fun updateUserNotification(notification: Notification): Single<Boolean> {
        val shopList = mutableListOf<UserNotificationDto.ShopDto>()
        notification.shopList.forEach { shop ->
            // Shops without a shop type are not sent
            val shopType = shop.shopType?.name
            if (shopType != null) {
                val enabledNotificationTypeList = shop.enabledNotificationTypeList
                .map { notificationType ->
                    notificationType.name
                }.toMutableList()
                
                val disabledNotificationTypeList = shop.disabledNotificationTypeList
                .map { notificationType ->
                    notificationType.name
                }.toMutableList()
                
                shopList.add(
                    UserNotificationDto.ShopDto(
                        shopType,
                        shop.name,
                        shop.shopId,
                        enabledNotificationTypeList,
                        disabledNotificationTypeList
                    )
                )
            }
        }

        val request = UserNotificationDto(
            notification.artistId,
            notification.name,
            notification.shortName,
            shopList
        )

        // Nothing is sent until a subscriber arrives; subscribeOn moves that work onto
        // Schedulers.io().
        return Single.create(SubscribeParam(request, 5)).subscribeOn(Schedulers.io())
    }
}
