/*
 * Wraps a UserShippingAddress so it can travel through an Android Parcel and be rebuilt
 * afterwards. writeToParcel writes names, two flags, the id, the address parts, the phone parts
 * and finally the two TIN parts. The Parcel constructor, reached through CREATOR, reads them back
 * in exactly that order. The TIN is optional, so it always takes two string slots, and those slots
 * may hold nulls.
 */
package co.valmetro.weply.entity.parcel

import android.os.Parcel
import android.os.Parcelable
import co.valmetro.weply.entity.UserShippingAddress

class UserShippingAddressParcel : Parcelable {

    /**
     * Assigned by either constructor and readable but not settable from outside.
     */
    lateinit var userShippingAddress: UserShippingAddress
        private set

    constructor(userShippingAddress: UserShippingAddress) {
        this.userShippingAddress = userShippingAddress
    }

    /**
     * Used by CREATOR; the parcel must start at the first name written by writeToParcel.
     */
    constructor(parcel: Parcel) {
        readFromParcel(parcel)
    }

    private fun readFromParcel(parcel: Parcel) {
        val userShippingAddress = UserShippingAddress()
        // A null string read from the parcel becomes "", so nullable names do not survive the
        // round trip as null.
        userShippingAddress.firstName = parcel.readString() ?: ""
        userShippingAddress.lastName = parcel.readString() ?: ""
        // Only 1 decodes as true; writeToParcel writes 1 or 0.
        userShippingAddress.isDefaultAddress = parcel.readInt() == 1
        userShippingAddress.isValidShippingCountry = parcel.readInt() == 1
        userShippingAddress.userShippingAddressId = parcel.readLong()
        userShippingAddress.address.administrativeArea = parcel.readString() ?: ""
        userShippingAddress.address.country = parcel.readString() ?: ""
        userShippingAddress.address.countryCode = parcel.readString() ?: ""
        userShippingAddress.address.locality = parcel.readString() ?: ""
        userShippingAddress.address.postalCode = parcel.readString() ?: ""
        userShippingAddress.address.subAdministrativeArea = parcel.readString() ?: ""
        userShippingAddress.address.subLocality = parcel.readString() ?: ""
        userShippingAddress.address.subThoroughfare = parcel.readString() ?: ""
        userShippingAddress.address.thoroughfare = parcel.readString() ?: ""
        userShippingAddress.phoneNumber.countryCallingCode = parcel.readString() ?: ""
        userShippingAddress.phoneNumber.number = parcel.readString() ?: ""
        // Both TIN slots are always read, even when no TIN was sent, because the writer always
        // fills both of them.
        val abbreviation = parcel.readString()
        val code = parcel.readString()
        // A TIN is rebuilt only when both parts are non-blank. With abbreviation "X" and code "",
        // the field keeps whatever value the new UserShippingAddress has.
        if (!abbreviation.isNullOrBlank() && !code.isNullOrBlank()) {
            userShippingAddress.tin = UserShippingAddress.TIN(abbreviation, code)
        }

        // Set last, after every read has succeeded.
        this.userShippingAddress = userShippingAddress
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flag: Int) {
        with(dest) {
            writeString(userShippingAddress.firstName)
            writeString(userShippingAddress.lastName)
            writeInt(if (userShippingAddress.isDefaultAddress) 1 else 0)
            writeInt(if (userShippingAddress.isValidShippingCountry) 1 else 0)
            writeLong(userShippingAddress.userShippingAddressId)
            writeString(userShippingAddress.address.administrativeArea)
            writeString(userShippingAddress.address.country)
            writeString(userShippingAddress.address.countryCode)
            writeString(userShippingAddress.address.locality)
            writeString(userShippingAddress.address.postalCode)
            writeString(userShippingAddress.address.subAdministrativeArea)
            writeString(userShippingAddress.address.subLocality)
            writeString(userShippingAddress.address.subThoroughfare)
            writeString(userShippingAddress.address.thoroughfare)
            writeString(userShippingAddress.phoneNumber.countryCallingCode)
            writeString(userShippingAddress.phoneNumber.number)
            // When tin is null, two null strings are written, which keeps the slot count constant;
            // readFromParcel then reads them as null and skips the TIN.
            writeString(userShippingAddress.tin?.abbreviation)
            writeString(userShippingAddress.tin?.code)
        }
    }

    /**
     * The companion is named CREATOR so that it becomes the static field the Parcelable mechanism
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<UserShippingAddressParcel> {
        override fun createFromParcel(parcel: Parcel): UserShippingAddressParcel {
            return UserShippingAddressParcel(parcel)
        }

        override fun newArray(size: Int): Array<UserShippingAddressParcel?> {
            return arrayOfNulls(size)
        }
    }
}
