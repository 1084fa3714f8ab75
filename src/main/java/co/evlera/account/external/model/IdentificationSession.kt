/*
 * Makes an identification session, a session id paired with a status enum, passable through
 * Android Parcels by writing both fields as strings and rebuilding the enum from its name.
 */
package co.evlera.account.external.model

import android.os.Parcel
import android.os.Parcelable

data class IdentificationSession(
    val sessionId: String,
    val status: IdentificationSessionStatus
) : Parcelable {

    class Creator : Parcelable.Creator<IdentificationSession> {
        /**
         * Reads in the same order writeToParcel writes. A null string throws at !!, and an unknown
         * status name makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): IdentificationSession {
            return IdentificationSession(
                sessionId = parcel.readString()!!,
                status = IdentificationSessionStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<IdentificationSession?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sessionId)
        out.writeString(status.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdentificationSession> = Creator()
    }
}
