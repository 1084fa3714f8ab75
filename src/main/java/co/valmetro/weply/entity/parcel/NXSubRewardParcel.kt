/*
 * Wraps an NXSubReward for an Android Parcel, with the wrapped value exposed through
 * getNXSubReward rather than a public property. The two booleans travel as 1 or 0, the reward type
 * as its enum name, and the four text fields as strings; writeToParcel and readFromParcel must
 * list them in the same order.
 */
package co.valmetro.weply.entity.parcel

import android.os.Parcel
import android.os.Parcelable
import co.valmetro.weply.entity.NXReward
import co.valmetro.weply.entity.NXSubReward

class NXSubRewardParcel : Parcelable {
  constructor(parcel: Parcel) {
    readFromParcel(parcel)
  }

  constructor(nxSubReward: NXSubReward) {
    this.nxSubReward = nxSubReward
  }

  private lateinit var nxSubReward: NXSubReward

  fun getNXSubReward(): NXSubReward {
    return nxSubReward
  }

  private fun readFromParcel(parcel: Parcel) {
    val nxSubReward = NXSubReward()
    nxSubReward.isLocked = parcel.readInt() == 1
    nxSubReward.mainImageUrl = parcel.readString() ?: ""
    // A missing type name falls back to NONE
    nxSubReward.rewardType = parcel.readString()
        ?.let { NXReward.Type.valueOf(it) }
        ?: NXReward.Type.NONE
    nxSubReward.thumbnailImageUrl = parcel.readString() ?: ""
    nxSubReward.title = parcel.readString() ?: ""
    nxSubReward.videoUrl = parcel.readString() ?: ""
    // Read last because writeToParcel writes isDownloadable last.
    nxSubReward.isDownloadable = parcel.readInt() == 1
    this.nxSubReward = nxSubReward
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(if (nxSubReward.isLocked) 1 else 0)
    parcel.writeString(nxSubReward.mainImageUrl)
    // The enum is stored by name, so renaming or removing a Type constant makes valueOf in
    // readFromParcel throw IllegalArgumentException on a parcel that holds the old name.
    parcel.writeString(nxSubReward.rewardType.name)
    parcel.writeString(nxSubReward.thumbnailImageUrl)
    parcel.writeString(nxSubReward.title)
    parcel.writeString(nxSubReward.videoUrl)
    parcel.writeInt(if (nxSubReward.isDownloadable) 1 else 0)
  }

  companion object CREATOR : Parcelable.Creator<NXSubRewardParcel> {
    override fun createFromParcel(parcel: Parcel): NXSubRewardParcel {
      return NXSubRewardParcel(parcel)
    }

    override fun newArray(size: Int): Array<NXSubRewardParcel?> {
      return arrayOfNulls(size)
    }
  }
}
