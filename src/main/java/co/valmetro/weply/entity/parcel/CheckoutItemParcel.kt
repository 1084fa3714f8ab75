/*
 * Wraps a CheckoutItem for an Android Parcel, writing its sale stock ids, quantity, sale price and
 * project code in the order readFromParcel reads them back into a fresh CheckoutItem.
 */
package co.valmetro.weply.entity.parcel

import android.os.Parcel
import android.os.Parcelable
import co.valmetro.weply.entity.CheckoutItem
import java.math.BigDecimal

class CheckoutItemParcel : Parcelable {
  constructor(parcel: Parcel) {
    readFromParcel(parcel)
  }

  constructor(checkoutItem: CheckoutItem) {
    this.checkoutItem = checkoutItem
  }

  lateinit var checkoutItem: CheckoutItem
    private set

  private fun readFromParcel(parcel: Parcel) {
    val checkoutItem = CheckoutItem()
    // readList appends into the list already held by the new CheckoutItem instead of assigning a
    // new one, so that list must already exist when the item is created.
    parcel.readList(checkoutItem.saleStockIds as List<Long>, Long::class.javaPrimitiveType?.classLoader)
    checkoutItem.quantity = parcel.readInt()
    // The price goes through Java serialization, which keeps both the value and the scale of the
    // BigDecimal.
    checkoutItem.salePrice = parcel.readSerializable() as BigDecimal
    checkoutItem.projectCode = parcel.readString()
    this.checkoutItem = checkoutItem
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeList(checkoutItem.saleStockIds as List<Long>)
    parcel.writeInt(checkoutItem.quantity)
    parcel.writeSerializable(checkoutItem.salePrice)
    parcel.writeString(checkoutItem.projectCode)
  }

  companion object CREATOR : Parcelable.Creator<CheckoutItemParcel> {
    override fun createFromParcel(parcel: Parcel): CheckoutItemParcel {
      return CheckoutItemParcel(parcel)
    }

    override fun newArray(size: Int): Array<CheckoutItemParcel?> {
      return arrayOfNulls(size)
    }
  }
}
