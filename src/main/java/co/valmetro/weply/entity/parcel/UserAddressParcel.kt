/*
 * Passes a UserAddress through an Android Parcel as nine strings, from administrativeArea to
 * thoroughfare. writeToParcel and readFromParcel must keep exactly the same field order, because
 * the Parcel stores values only by position. CREATOR sends incoming Parcels to the Parcel
 * constructor.
 */
package co.valmetro.weply.entity.parcel

import android.os.Parcel
import android.os.Parcelable
import co.valmetro.weply.entity.UserAddress

class UserAddressParcel : Parcelable {
    lateinit var userAddress: UserAddress
        private set

    constructor(parcel: Parcel) {
        readFromParcel(parcel)
    }

    private fun readFromParcel(parcel: Parcel) {
        val userAddress = UserAddress()
        // Each read turns a null string into empty text, so an address rebuilt here has no null in
        // these nine fields.
        userAddress.administrativeArea = parcel.readString() ?: ""
        userAddress.country = parcel.readString() ?: ""
        userAddress.countryCode = parcel.readString() ?: ""
        userAddress.locality = parcel.readString() ?: ""
        userAddress.postalCode = parcel.readString() ?: ""
        userAddress.subAdministrativeArea = parcel.readString() ?: ""
        userAddress.subLocality = parcel.readString() ?: ""
        userAddress.subThoroughfare = parcel.readString() ?: ""
        userAddress.thoroughfare = parcel.readString() ?: ""
        this.userAddress = userAddress
    }

    /**
     * Keeps a reference to the given address rather than a copy, so changes made to it before
     * writing show up in the Parcel.
     */
    constructor(userAddress: UserAddress) {
        this.userAddress = userAddress
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeString(userAddress.administrativeArea)
        dest.writeString(userAddress.country)
        dest.writeString(userAddress.countryCode)
        dest.writeString(userAddress.locality)
        dest.writeString(userAddress.postalCode)
        dest.writeString(userAddress.subAdministrativeArea)
        dest.writeString(userAddress.subLocality)
        dest.writeString(userAddress.subThoroughfare)
        dest.writeString(userAddress.thoroughfare)
    }

    companion object CREATOR : Parcelable.Creator<UserAddressParcel> {
        override fun createFromParcel(parcel: Parcel): UserAddressParcel {
            return UserAddressParcel(parcel)
        }

        /**
         * Builds the empty typed array Android needs when it unparcels an array of these objects.
         */
        override fun newArray(size: Int): Array<UserAddressParcel?> {
            return arrayOfNulls(size)
        }
    }
}
