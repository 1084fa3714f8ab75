/*
 * Carries an optional sales tax amount and description across Android parcels, writing and reading
 * both fields through the CREATOR companion.
 */
package co.valmetro.weply.entity

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class SalesTax(
    val amount: BigDecimal? = null,
    val description: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(amount)
        parcel.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<SalesTax> {
        override fun createFromParcel(parcel: Parcel): SalesTax {
            // Reads the fields in the order writeToParcel wrote them, amount first, and a null
            // amount comes back as null.
            return SalesTax(parcel.readSerializable() as BigDecimal?, parcel.readString())
        }

        override fun newArray(size: Int): Array<SalesTax?> {
            return arrayOfNulls(size)
        }
    }
}
