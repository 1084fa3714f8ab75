/*
 * Summarizes notification settings across shops. The status getter counts enabled and disabled
 * notification types over every shop in shopList and reduces the totals to ALL, NONE or SOME.
 */
package co.valmetro.weply.entity

import app.download.NotificationType

class Notification : BaseNotification() {

    val status: Status
        get() {
            var enabledCount = 0
            var disabledCount = 0
            for (shop in shopList) {
                enabledCount += shop.enabledNotificationTypeList.size
                disabledCount += shop.disabledNotificationTypeList.size
            }
            // Disabled is checked first, so an empty shopList or shops with no types yield ALL.
            // For example, 3 enabled and 0 disabled gives ALL, and 0 enabled with 2 disabled gives
            // NONE.
            return if (disabledCount == 0) {
                Status.ALL
            } else if (enabledCount == 0) {
                Status.NONE
            } else {
                Status.SOME
            }
        }

    enum class Status {
        ALL,
        NONE,
        SOME
    }

    class Shop : BaseNotification.Shop() {
        var notificationTypeList: MutableList<NotificationType> = ArrayList()
    }

    var logoImageUrl: String? = null
    override val shopList: MutableList<Shop> = ArrayList<Shop>()

}
