/*
 * Wraps a UserSyvaZa for passing through an Android Parcel. writeToParcel sends three strings, an
 * int flag, a long id and two phone strings. CREATOR rebuilds the object through the Parcel
 * constructor, which reads those seven values back.
 */
package co.valmetro.weply.entity.parcel

import android.os.Parcel
import android.os.Parcelable
import co.valmetro.weply.entity.UserSyvaZa

/**
 * Parcels a UserSyvaZa. Fields are written and read in one fixed order that must match on
 * both sides.
 */
class UserSyvaZaParcel : Parcelable {

    /**
     * Set once by a constructor; callers can read it but cannot replace it.
     */
    lateinit var userSyvaZa: UserSyvaZa
        private set

    constructor(userSyvaZa: UserSyvaZa) {
        this.userSyvaZa = userSyvaZa
    }

    constructor(parcel: Parcel) {
        readFromParcel(parcel)
    }

    private fun readFromParcel(parcel: Parcel) {
        val userSyvaZa = UserSyvaZa()
        // Null strings decode to "", so email and names are never null after unparcelling.
        userSyvaZa.firstName = parcel.readString() ?: ""
        userSyvaZa.lastName = parcel.readString() ?: ""
        userSyvaZa.email = parcel.readString() ?: ""
        // The sender flag is true only when the stored int is exactly 1.
        userSyvaZa.isDefaultSender = parcel.readInt() == 1
        userSyvaZa.userSyvaZaId = parcel.readLong()
        userSyvaZa.phoneNumber.countryCallingCode = parcel.readString() ?: ""
        userSyvaZa.phoneNumber.number = parcel.readString() ?: ""

        // Assigned only after all seven reads have completed.
        this.userSyvaZa = userSyvaZa
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flag: Int) {
        with(dest) {
            writeString(userSyvaZa.firstName)
            writeString(userSyvaZa.lastName)
            writeString(userSyvaZa.email)
            // Encodes the boolean as 1 or 0, which readFromParcel compares against 1.
            writeInt(if (userSyvaZa.isDefaultSender) 1 else 0)
            writeLong(userSyvaZa.userSyvaZaId)
            writeString(userSyvaZa.phoneNumber.countryCallingCode)
            writeString(userSyvaZa.phoneNumber.number)
        }
    }

    /**
     * As a companion named CREATOR, it is compiled to the static field that the Parcelable
     * mechanism uses to create instances.
     */
    companion object CREATOR : Parcelable.Creator<UserSyvaZaParcel> {
        override fun createFromParcel(parcel: Parcel): UserSyvaZaParcel {
            return UserSyvaZaParcel(parcel)
        }

        override fun newArray(size: Int): Array<UserSyvaZaParcel?> {
            return arrayOfNulls(size)
        }
    }
}
