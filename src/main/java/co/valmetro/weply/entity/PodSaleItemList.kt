/*
 * Holds a list of sale items, each pairing a quantity with a sale stock id; only the item itself
 * is Parcelable.
 */
package co.valmetro.weply.entity

import android.os.Parcel
import android.os.Parcelable

data class PodSaleItemList(val saleItems: List<PodSaleItem>) {
    data class PodSaleItem(
        val quantity: Int,
        val saleStockId: Long
    ) : Parcelable {

        /**
         * Reads the int and then the long, the same order writeToParcel writes them, so the two
         * must change together.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readLong(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(quantity)
            parcel.writeLong(saleStockId)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<PodSaleItem> {
            override fun createFromParcel(parcel: Parcel) = PodSaleItem(parcel)
            override fun newArray(size: Int) = arrayOfNulls<PodSaleItem>(size)
        }
    }
}
