/*
 * Holds a sale's attributes for analytics as strings, each defaulting to the text "NULL" rather
 * than a null reference. It also holds an optional price, a required staticProperty map and a
 * mutable Bundle of extras. The secondary constructor maps its positional, nullable arguments onto
 * the primary one and replaces each null with "NULL". It always sets appEmailNotification and
 * appPushNotification to "NULL".
 */
package app.analytics

import android.os.Bundle
import java.math.BigDecimal

/**
 * The secondary constructor passes its values to this one by position. Inserting or reordering a
 * parameter here therefore shifts every value after it onto the wrong property.
 */
class SaleDetails(
    val labelArtistId: String = "NULL",
    val appEmailNotification: String = "NULL",
    val appPushNotification: String = "NULL",
    val saleId: String = "NULL",
    val saleStockIds: String = "NULL",
    val orderSheetNumber: String = "NULL",
    val saleStatus: String = "NULL",
    val isPreOrder: String = "NULL",
    val isSpecialGift: String = "NULL",
    val isMembershipOnly: String = "NULL",
    val isPickup: String = "NULL",
    val isDigitalTicket: String = "NULL",
    val isIconExclusive: String = "NULL",
    val parentCategory: String = "NULL",
    val childCategory: String = "NULL",
    val displayOrder: String = "NULL",
    val title: String = "NULL",
    val subtitle: String = "NULL",
    val propertyId: String = "NULL",
    val price: BigDecimal? = null,
    val propertyIdSub1: String = "NULL",
    val paymentMethod: String = "NULL",
    val itemOrder: String = "NULL",
    val orderItemId: String = "NULL",
    val isModify: String = "NULL",
    val projectCode: String = "NULL",
    val isOn: String = "NULL",
    val productType: String = "NULL",
    val staticProperty: Map<String, String>
) {
    /**
     * The callers' positional form: every value but the two notification flags, then a mask of
     * the values left to their defaults. A null value takes the default "NULL" all the same.
     */
    constructor(
        labelArtistId: String?, saleId: String?, saleStockIds: String?, orderSheetNumber: String?,
        saleStatus: String?, isPreOrder: String?, isSpecialGift: String?, isMembershipOnly: String?,
        isPickup: String?, isDigitalTicket: String?, isIconExclusive: String?, parentCategory: String?,
        childCategory: String?, displayOrder: String?, title: String?, subtitle: String?,
        propertyId: String?, price: BigDecimal?, propertyIdSub1: String?, paymentMethod: String?,
        itemOrder: String?, orderItemId: String?, isModify: String?, projectCode: String?,
        isOn: String?, productType: String?, staticProperty: Map<String, String>, mask: Int
    ) : this(
        labelArtistId ?: "NULL", "NULL", "NULL", saleId ?: "NULL", saleStockIds ?: "NULL",
        orderSheetNumber ?: "NULL", saleStatus ?: "NULL", isPreOrder ?: "NULL", isSpecialGift ?: "NULL",
        isMembershipOnly ?: "NULL", isPickup ?: "NULL", isDigitalTicket ?: "NULL",
        isIconExclusive ?: "NULL", parentCategory ?: "NULL", childCategory ?: "NULL",
        displayOrder ?: "NULL", title ?: "NULL", subtitle ?: "NULL", propertyId ?: "NULL", price,
        propertyIdSub1 ?: "NULL", paymentMethod ?: "NULL", itemOrder ?: "NULL", orderItemId ?: "NULL",
        isModify ?: "NULL", projectCode ?: "NULL", isOn ?: "NULL", productType ?: "NULL", staticProperty
    )

    /**
     * extras belongs to neither constructor, so it starts as null and can only be set after
     * construction.
     */
    var extras: Bundle? = null
}
