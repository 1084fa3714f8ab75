/*
 * Moves a ShippingCountry through an Android Parcel, along with an optional shipping policy that
 * may have its own optional free-shipping cost. Text fields are written as strings and the
 * validity boolean as an int. Each optional part is preceded by a 1 or 0 flag that tells
 * readFromParcel whether its values follow. Money amounts are sent as serialized BigDecimal
 * values. The read side consumes values in the exact write order, so any new field must sit at the
 * same spot in both methods.
 */
package co.valmetro.weply.entity.parcel

import android.os.Parcel
import android.os.Parcelable
import co.valmetro.weply.entity.ShippingCountry
import java.math.BigDecimal

class ShippingCountryParcel : Parcelable {

    lateinit var shippingCountry: ShippingCountry
        private set

    constructor(parcel: Parcel) {
        readFromParcel(parcel)
    }

    private fun readFromParcel(parcel: Parcel) {
        val shippingCountry = ShippingCountry()
        shippingCountry.countryCode = parcel.readString() ?: ""
        shippingCountry.deliveryTimeInfo = parcel.readString() ?: ""
        // The boolean is sent as an int, where 1 reads as true and any other value reads as false.
        shippingCountry.isValidShippingCountry = (parcel.readInt() == 1)
        shippingCountry.displayName = parcel.readString() ?: ""
        shippingCountry.countryCallingCode = parcel.readString() ?: ""
        // A flag of 0 means shippingPolicy was null when written; no policy values follow, and the
        // policy stays unset.
        if (parcel.readInt() == 1) {
            val shippingPolicy = ShippingCountry.ShippingPolicy()
            shippingPolicy.shippingUnit = parcel.readString() ?: ""
            // minShippingCost is filled in place on the policy's own instance, because it is
            // written whenever a policy is.
            shippingPolicy.minShippingCost.cost = parcel.readSerializable() as BigDecimal
            shippingPolicy.minShippingCost.section = parcel.readSerializable() as BigDecimal
            // This second flag sits inside the policy: 1 means the cost and section of
            // freeShippingCost follow.
            if (parcel.readInt() == 1) {
                val freeShippingCost = ShippingCountry.ShippingPolicy.ShippingCost()
                freeShippingCost.cost = parcel.readSerializable() as BigDecimal
                freeShippingCost.section = parcel.readSerializable() as BigDecimal
                shippingPolicy.freeShippingCost = freeShippingCost
            }
            shippingCountry.shippingPolicy = shippingPolicy
        }
        this.shippingCountry = shippingCountry
    }

    constructor(shippingCountry: ShippingCountry) {
        this.shippingCountry = shippingCountry
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeString(shippingCountry.countryCode)
        dest.writeString(shippingCountry.deliveryTimeInfo)
        dest.writeInt(if (shippingCountry.isValidShippingCountry) 1 else 0)
        dest.writeString(shippingCountry.displayName)
        dest.writeString(shippingCountry.countryCallingCode)
        val shippingPolicy = shippingCountry.shippingPolicy
        if (shippingPolicy != null) {
            // The flag goes before the policy values so the reader can skip them when it reads 0.
            dest.writeInt(1)
            dest.writeString(shippingPolicy.shippingUnit)
            dest.writeSerializable(shippingPolicy.minShippingCost.cost)
            dest.writeSerializable(shippingPolicy.minShippingCost.section)
            val freeShippingCost = shippingPolicy.freeShippingCost
            if (freeShippingCost != null) {
                dest.writeInt(1)
                dest.writeSerializable(freeShippingCost.cost)
                dest.writeSerializable(freeShippingCost.section)
            } else {
                dest.writeInt(0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ShippingCountryParcel> {
        override fun createFromParcel(parcel: Parcel): ShippingCountryParcel {
            return ShippingCountryParcel(parcel)
        }

        override fun newArray(size: Int): Array<ShippingCountryParcel?> {
            return arrayOfNulls(size)
        }
    }
}
