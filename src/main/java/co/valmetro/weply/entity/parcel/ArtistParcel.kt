/*
 * Wraps an Artist for passing through an Android Parcel: writeToParcel writes id, name, short name
 * and logo URL, and readFromParcel reads them back in that same order into a new Artist.
 */
package co.valmetro.weply.entity.parcel

import android.os.Parcel
import android.os.Parcelable
import co.valmetro.weply.entity.Artist

class ArtistParcel : Parcelable {
  constructor(parcel: Parcel) {
    readFromParcel(parcel)
  }

  constructor(artist: Artist) {
    this.artist = artist
  }

  lateinit var artist: Artist
    private set

  private fun readFromParcel(parcel: Parcel) {
    val artist = Artist()
    artist.id = parcel.readLong()
    // A null string read back becomes empty, so a null name written out returns as an empty
    // string.
    artist.name = parcel.readString() ?: ""
    artist.shortName = parcel.readString() ?: ""
    artist.logoImageUrl = parcel.readString() ?: ""
    this.artist = artist
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(artist.id)
    parcel.writeString(artist.name)
    parcel.writeString(artist.shortName)
    parcel.writeString(artist.logoImageUrl)
  }

  /**
   * Android finds this object through the CREATOR name when it rebuilds instances from a parcel.
   */
  companion object CREATOR : Parcelable.Creator<ArtistParcel> {
    override fun createFromParcel(parcel: Parcel): ArtistParcel {
      return ArtistParcel(parcel)
    }

    override fun newArray(size: Int): Array<ArtistParcel?> {
      return arrayOfNulls(size)
    }
  }
}
