/*
 * Packages a set of shipping options so it can travel through an Android Parcel. The options are
 * delivery companies with costs and request-memo choices, a weight, and optional sales tax. Each
 * class writes its fields in a fixed order, and its Parcel constructor reads them back in exactly
 * that order. Lists are written as a count followed by each element. The optional SalesTax is
 * written as a 0/1 flag followed by its body. ShippingMemoInfo also gives spinner titles through
 * TitleProvider.
 */
package co.valmetro.weply.entity

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import co.valmetro.weply.R
import ui.spinner.TitleProvider
import java.math.BigDecimal

data class ShippingCompanyInformation(
    val shippingCompanyList: List<ShippingCompany>,
    val weight: BigDecimal,
    val isSalesTaxVisible: Boolean,
    val salesTax: SalesTax? = null,
    val salesVatDescription: String? = null,
    var shippingDescription: String? = null
): Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them. The leading int is the company
     * count, so a count of 0 gives an empty list.
     */
    constructor(parcel: Parcel) : this(
            shippingCompanyList =  mutableListOf<ShippingCompany>().apply {
                (0 until parcel.readInt()).forEach {
                    // Each company is read inline with no per-element length, so ShippingCompany's
                    // read order must match its write order exactly, or every later field shifts.
                    add(ShippingCompany.CREATOR.createFromParcel(parcel))
                }
            },
            weight = parcel.readSerializable() as BigDecimal,
            isSalesTaxVisible = parcel.readInt() != 0,
            salesTax = if(parcel.readInt() != 0) SalesTax.CREATOR.createFromParcel(parcel) else null,
            salesVatDescription = parcel.readString(),
            shippingDescription = parcel.readString()
    )

    /**
     * Changing the order or count of writes here needs the same change in the Parcel constructor
     * above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(shippingCompanyList.size)
            shippingCompanyList.forEach {
                it.writeToParcel(parcel, flags)
            }
            // BigDecimal goes through Java serialization; the constructor casts it back.
            writeSerializable(weight)
            writeInt(if(isSalesTaxVisible) 1 else 0)
            // The flag tells the constructor whether a SalesTax body follows; without it, a null
            // tax could not be told apart from the next field.
            if(salesTax == null) {
                writeInt(0)
            } else {
                writeInt(1)
                salesTax.writeToParcel(parcel, flags)
            }
            writeString(salesVatDescription)
            writeString(shippingDescription)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class ShippingCompany(
        val deliveryCompanyId: Long = 0,
        val shippingCost: BigDecimal,
        val additionalShippingCost: BigDecimal,
        val deliveryCompanyName: String,
        val deliveryInfo: String,
        val shippingMemoInfos: List<ShippingMemoInfo>,
        val shippingPromotionDesc: String?
    ): Parcelable {
        /**
         * Declared in the body, so it is neither parceled nor part of data-class equals, hashCode
         * or copy; a selection is lost after a parcel round trip.
         */
        var selectedShippingMemoInfo: ShippingMemoInfo? = null

        /**
         * Recomputed on each access; for example shippingCost 3000 plus additionalShippingCost 500
         * gives 3500.
         */
        val totalShippingCost: BigDecimal
            get() = shippingCost.plus(additionalShippingCost)

        /**
         * The !! holds for parcels made by writeToParcel, because these fields are non-null String
         * properties.
         */
        constructor(parcel: Parcel) : this(
                deliveryCompanyId = parcel.readLong(),
                shippingCost = parcel.readSerializable() as BigDecimal,
                additionalShippingCost = parcel.readSerializable() as BigDecimal,
                deliveryCompanyName = parcel.readString()!!,
                deliveryInfo = parcel.readString()!!,
                shippingMemoInfos = mutableListOf<ShippingMemoInfo>().apply {
                    (0 until parcel.readInt()).forEach {
                        add(ShippingMemoInfo.CREATOR.createFromParcel(parcel))
                    }
                },
                shippingPromotionDesc = parcel.readString()
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeLong(deliveryCompanyId)
                writeSerializable(shippingCost)
                writeSerializable(additionalShippingCost)
                writeString(deliveryCompanyName)
                writeString(deliveryInfo)
                writeInt(shippingMemoInfos.size)
                shippingMemoInfos.forEach {
                    // Memo infos write only code and msg, so each one's direct message is dropped.
                    it.writeToParcel(this, flags)
                }
                writeString(shippingPromotionDesc)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ShippingCompany> {
                override fun createFromParcel(parcel: Parcel): ShippingCompany {
                    return ShippingCompany(parcel)
                }

                override fun newArray(size: Int): Array<ShippingCompany?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class ShippingMemoInfo(
        val code: String,
        var msg: String = ""
    ): TitleProvider, Parcelable {
        /**
         * Kept out of the constructor, so it is not parceled and does not affect equality; it
         * stays null until setDirectMessage is called.
         */
        private var directMessage: String? = null

        /**
         * For the DIRECT code this returns the typed direct message, which may be null; for any
         * other code it returns msg.
         */
        val shippingMemoMsg: String?
            get() = if(code == DIRECT) directMessage else msg

        /**
         * The NONE entry shows a localized "please select" prompt instead of its empty msg.
         */
        override fun getTitle(context: Context): String {
            return if (code == NONE) {
                context.getString(R.string.t_checkout_shipping_request_plz_select_shipping_request)
            } else {
                msg
            }
        }

        constructor(parcel: Parcel) : this(
                code = parcel.readString()!!,
                msg = parcel.readString()!!
        )

        fun setDirectMessage(message: String) {
            directMessage = message
        }

        fun isDirect(): Boolean {
            return code.equals(DIRECT)
        }

        fun isNone(): Boolean {
            return code.equals(NONE)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeString(code)
                writeString(msg)
            }
        }

        companion object {
            /**
             * NONE is private, so callers test for it through isNone or use the shared none
             * instance.
             */
            private const val NONE = "MEMO_NONE"
            const val DIRECT = "DIRECT"

            /**
             * A single shared instance; because this is a data class, any ShippingMemoInfo with
             * the same code and msg compares equal to it.
             */
            val none: ShippingMemoInfo = ShippingMemoInfo(NONE, "")

            @JvmField
            val CREATOR = object : Parcelable.Creator<ShippingMemoInfo> {
                override fun createFromParcel(parcel: Parcel): ShippingMemoInfo {
                    return ShippingMemoInfo(parcel)
                }

                override fun newArray(size: Int): Array<ShippingMemoInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShippingCompanyInformation> {
            override fun createFromParcel(parcel: Parcel): ShippingCompanyInformation {
                return ShippingCompanyInformation(parcel)
            }

            override fun newArray(size: Int): Array<ShippingCompanyInformation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
