/*
 * Wraps a UserBillingAddress so it can be put into an Android Parcel and rebuilt from one. The
 * first constructor wraps an existing object for sending, writeToParcel flattens it into 11
 * strings, two int flags and one long, and CREATOR rebuilds it through the Parcel constructor,
 * which reads the values back in the same order. A Parcel carries no field names, so the order of
 * reads and writes is the only thing that matches values to fields.
 */
package co.valmetro.weply.entity.parcel

import android.os.Parcel
import android.os.Parcelable
import co.valmetro.weply.entity.UserBillingAddress

class UserBillingAddressParcel : Parcelable {

    /**
     * Both constructors assign this before they return, so it is initialised once construction
     * succeeds; the private setter keeps it read-only to callers.
     */
    lateinit var userBillingAddress: UserBillingAddress
        private set

    constructor(userBillingAddress: UserBillingAddress) {
        this.userBillingAddress = userBillingAddress
    }

    /**
     * Called by CREATOR.createFromParcel; the parcel must be positioned at the first value that
     * writeToParcel wrote, which is the first name.
     */
    constructor(parcel: Parcel) {
        readFromParcel(parcel)
    }

    private fun readFromParcel(parcel: Parcel) {
        // Fields are filled on a fresh instance that is published only at the end, so a read that
        // fails partway leaves the property unassigned.
        val userBillingAddress = UserBillingAddress()
        // readString returns null when null was written, and the elvis maps that to "", so a null
        // first name comes back as an empty string.
        userBillingAddress.firstName = parcel.readString() ?: ""
        userBillingAddress.lastName = parcel.readString() ?: ""
        // Booleans travel as ints; only 1 reads as true, matching the 1/0 written by
        // writeToParcel.
        userBillingAddress.isDefaultAddress = parcel.readInt() == 1
        userBillingAddress.isValidBillingCountry = parcel.readInt() == 1
        userBillingAddress.userBillingAddressId = parcel.readLong()
        userBillingAddress.address.administrativeArea = parcel.readString() ?: ""
        userBillingAddress.address.country = parcel.readString() ?: ""
        userBillingAddress.address.countryCode = parcel.readString() ?: ""
        userBillingAddress.address.locality = parcel.readString() ?: ""
        userBillingAddress.address.postalCode = parcel.readString() ?: ""
        userBillingAddress.address.subAdministrativeArea = parcel.readString() ?: ""
        userBillingAddress.address.subLocality = parcel.readString() ?: ""
        userBillingAddress.address.subThoroughfare = parcel.readString() ?: ""
        userBillingAddress.address.thoroughfare = parcel.readString() ?: ""
        userBillingAddress.phoneNumber.countryCallingCode = parcel.readString() ?: ""
        userBillingAddress.phoneNumber.number = parcel.readString() ?: ""

        this.userBillingAddress = userBillingAddress
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags argument is ignored. Any new field must be written here and read at the same
     * position in readFromParcel, or every later value shifts into the wrong field.
     */
    override fun writeToParcel(dest: Parcel, flag: Int) {
        with(dest) {
            writeString(userBillingAddress.firstName)
            writeString(userBillingAddress.lastName)
            writeInt(if (userBillingAddress.isDefaultAddress) 1 else 0)
            writeInt(if (userBillingAddress.isValidBillingCountry) 1 else 0)
            writeLong(userBillingAddress.userBillingAddressId)
            writeString(userBillingAddress.address.administrativeArea)
            writeString(userBillingAddress.address.country)
            writeString(userBillingAddress.address.countryCode)
            writeString(userBillingAddress.address.locality)
            writeString(userBillingAddress.address.postalCode)
            writeString(userBillingAddress.address.subAdministrativeArea)
            writeString(userBillingAddress.address.subLocality)
            writeString(userBillingAddress.address.subThoroughfare)
            writeString(userBillingAddress.address.thoroughfare)
            writeString(userBillingAddress.phoneNumber.countryCallingCode)
            writeString(userBillingAddress.phoneNumber.number)
        }
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
     * mechanism looks up to unparcel this class.
     */
    companion object CREATOR : Parcelable.Creator<UserBillingAddressParcel> {
        override fun createFromParcel(parcel: Parcel): UserBillingAddressParcel {
            return UserBillingAddressParcel(parcel)
        }

        /**
         * The framework uses this for typed arrays; the slots stay null until it fills them.
         */
        override fun newArray(size: Int): Array<UserBillingAddressParcel?> {
            return arrayOfNulls(size)
        }
    }
}
