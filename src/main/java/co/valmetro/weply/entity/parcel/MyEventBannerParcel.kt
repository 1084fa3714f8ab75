/*
 * Wraps a MyInformation.BannerInformation for an Android Parcel. writeToParcel writes title,
 * subtitle, action URL, button status, membership flag, sale id and artist id, and readFromParcel
 * reads the same seven values in the same order into a new BannerInformation, so adding a field
 * means changing both methods at the same position.
 */
package co.valmetro.weply.entity.parcel

import android.os.Parcel
import android.os.Parcelable
import co.valmetro.weply.entity.MyInformation
import app.download.AppPackage as ActionButtonStatus

class MyEventBannerParcel : Parcelable {
  constructor(parcel: Parcel) {
    readFromParcel(parcel)
  }

  constructor(bannerInformation: MyInformation.BannerInformation) {
    this.bannerInformation = bannerInformation
  }

  lateinit var bannerInformation: MyInformation.BannerInformation
    private set

  private fun readFromParcel(parcel: Parcel) {
    val news = MyInformation.BannerInformation()
    news.title = parcel.readString() ?: ""
    news.subtitle = parcel.readString() ?: ""
    news.actionUrl = parcel.readString() ?: ""
    // The button status is Java-serialized, so this cast expects exactly the type writeToParcel
    // wrote.
    news.actionButtonStatus = parcel.readSerializable() as ActionButtonStatus
    news.isMembershipUser = parcel.readInt() == 1
    news.saleId = parcel.readLong()
    news.artistId = parcel.readLong()
    this.bannerInformation = news
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(bannerInformation.title)
    parcel.writeString(bannerInformation.subtitle)
    parcel.writeString(bannerInformation.actionUrl)
    parcel.writeSerializable(bannerInformation.actionButtonStatus)
    // The flag is stored as 1 or 0; readFromParcel treats only 1 as true.
    parcel.writeInt(if (bannerInformation.isMembershipUser) 1 else 0)
    parcel.writeLong(bannerInformation.saleId)
    parcel.writeLong(bannerInformation.artistId)
  }

  companion object CREATOR : Parcelable.Creator<MyEventBannerParcel> {
    override fun createFromParcel(parcel: Parcel): MyEventBannerParcel {
      return MyEventBannerParcel(parcel)
    }

    override fun newArray(size: Int): Array<MyEventBannerParcel?> {
      return arrayOfNulls(size)
    }
  }
}
