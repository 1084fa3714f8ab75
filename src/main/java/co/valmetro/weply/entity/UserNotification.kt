/*
 * Notification whose shop list starts empty and holds the nested Shop type.
 */
package co.valmetro.weply.entity

class UserNotification : BaseNotification() {

    override val shopList: MutableList<Shop> = mutableListOf()

    class Shop : BaseNotification.Shop()
}
