/*
 * Carries a Notification and its list of shops through an Android Parcel, so it can be handed on
 * in an Intent or Bundle. writeToParcel writes the artist fields, then a shop count, then for each
 * shop its type, name, id and three notification type lists. readFromParcel is reached through
 * CREATOR and the Parcel constructor, and reads those values back in the same order into a new
 * Notification. A Parcel holds values only by position, so both methods must change together.
 */
package co.valmetro.weply.entity.parcel

import android.os.Parcel
import android.os.Parcelable
import co.valmetro.weply.entity.Notification
import app.download.NotificationType
import app.download.ShopType

class NotificationParcel : Parcelable {

    /**
     * Set by either constructor; the private setter stops callers from swapping the wrapped object
     * afterwards.
     */
    lateinit var notification: Notification
        private set

    constructor(parcel: Parcel) {
        readFromParcel(parcel)
    }

    private fun readFromParcel(parcel: Parcel) {
        val notification = Notification()
        notification.artistId = parcel.readLong()
        notification.name = parcel.readString() ?: ""
        notification.shortName = parcel.readString() ?: ""
        notification.logoImageUrl = parcel.readString() ?: ""

        // This shop count decides how many shop records follow, and a count of zero adds no shops.
        val size = parcel.readInt()
        for (i in 0 until size) {
            val shop = Notification.Shop()
            shop.shopType = parcel.readSerializable() as ShopType
            shop.name = parcel.readString() ?: ""
            shop.shopId = parcel.readLong()
            // readList appends into the list the new Shop already holds, so the three lists must
            // be read in the order they were written: all types, then enabled, then disabled.
            parcel.readList(shop.notificationTypeList as List<NotificationType>, ShopType::class.java.classLoader)
            parcel.readList(shop.enabledNotificationTypeList as List<NotificationType>, ShopType::class.java.classLoader)
            parcel.readList(shop.disabledNotificationTypeList as List<NotificationType>, ShopType::class.java.classLoader)
            notification.shopList.add(shop)
        }

        this.notification = notification
    }

    constructor(notification: Notification) {
        this.notification = notification
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeLong(notification.artistId)
        dest.writeString(notification.name)
        dest.writeString(notification.shortName)
        dest.writeString(notification.logoImageUrl)
        // The size is written before the shops so the reader knows where the shop records end.
        dest.writeInt(notification.shopList.size)
        for (shop in notification.shopList) {
            dest.writeSerializable(shop.shopType)
            dest.writeString(shop.name)
            dest.writeLong(shop.shopId)
            dest.writeList(shop.notificationTypeList as List<NotificationType>)
            dest.writeList(shop.enabledNotificationTypeList as List<NotificationType>)
            dest.writeList(shop.disabledNotificationTypeList as List<NotificationType>)
        }
    }

    /**
     * Android looks for a static field named CREATOR on a Parcelable class, and naming the
     * companion object this way provides it.
     */
    companion object CREATOR : Parcelable.Creator<NotificationParcel> {
        override fun createFromParcel(parcel: Parcel): NotificationParcel {
            return NotificationParcel(parcel)
        }

        override fun newArray(size: Int): Array<NotificationParcel?> {
            return arrayOfNulls(size)
        }
    }
}
