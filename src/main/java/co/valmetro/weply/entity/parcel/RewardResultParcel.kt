/*
 * Wraps a RewardResult so it can be passed through an Android Parcel. It writes five strings and
 * reads them back in the same order through CREATOR and the Parcel constructor. A null string read
 * back becomes empty text.
 */
package co.valmetro.weply.entity.parcel

import android.os.Parcel
import android.os.Parcelable
import co.valmetro.weply.entity.NXReward
import co.valmetro.weply.entity.RewardResult

class RewardResultParcel : Parcelable {
    lateinit var rewardResult: RewardResult
        private set

    constructor(parcel: Parcel) {
        readFromParcel(parcel)
    }

    private fun readFromParcel(parcel: Parcel) {
        val rewardResult = RewardResult()
        rewardResult.imageUrl = parcel.readString() ?: ""
        // The enum is sent as its name. A null read falls back to NONE, while a name the enum
        // lacks makes valueOf throw, so both ends need the same constants.
        rewardResult.rewardType = parcel.readString()?.let { NXReward.Type.valueOf(it) } ?: NXReward.Type.NONE
        rewardResult.title = parcel.readString() ?: ""
        rewardResult.message = parcel.readString() ?: ""
        rewardResult.resultMessage = parcel.readString() ?: ""
        this.rewardResult = rewardResult
    }

    constructor(rewardResult: RewardResult) {
        this.rewardResult = rewardResult
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeString(rewardResult.imageUrl)
        // The name is written so that readFromParcel can rebuild the value with valueOf.
        dest.writeString(rewardResult.rewardType.name)
        dest.writeString(rewardResult.title)
        dest.writeString(rewardResult.message)
        dest.writeString(rewardResult.resultMessage)
    }

    companion object CREATOR : Parcelable.Creator<RewardResultParcel> {
        override fun createFromParcel(parcel: Parcel): RewardResultParcel {
            return RewardResultParcel(parcel)
        }

        override fun newArray(size: Int): Array<RewardResultParcel?> {
            return arrayOfNulls(size)
        }
    }
}
