/*
 * Wraps an ArtistShop for passing through an Android Parcel, carrying only its name and shop type;
 * writeToParcel and readFromParcel must keep the same field order, name first.
 */
package co.valmetro.weply.entity.parcel

import android.os.Parcel
import android.os.Parcelable
import co.valmetro.weply.entity.ArtistShop
import app.download.ShopType

class ArtistShopParcel : Parcelable {
  constructor(parcel: Parcel) {
    readFromParcel(parcel)
  }

  constructor(artistShop: ArtistShop) {
    this.artistShop = artistShop
  }

  lateinit var artistShop: ArtistShop
    private set

  private fun readFromParcel(parcel: Parcel) {
    val artistShop = ArtistShop()
    artistShop.name = parcel.readString() ?: ""
    // The shop type travels as a Java-serialized object, so ShopType must stay Serializable, and
    // this cast expects the type that writeToParcel wrote.
    artistShop.shopType = parcel.readSerializable() as ShopType
    this.artistShop = artistShop
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(artistShop.name)
    parcel.writeSerializable(artistShop.shopType)
  }

  companion object CREATOR : Parcelable.Creator<ArtistShopParcel> {
    override fun createFromParcel(parcel: Parcel): ArtistShopParcel {
      return ArtistShopParcel(parcel)
    }

    override fun newArray(size: Int): Array<ArtistShopParcel?> {
      return arrayOfNulls(size)
    }
  }
}
