/*
 * Mutable product record; ids default to zero, strings empty, shop null.
 */
package co.valmetro.weply.entity

import app.download.ShopType

class RecentlyProduct {
    var artistId = 0L

    var saleId = 0L

    var shop: ShopType? = null

    var imageUrl = ""

    var name = ""
}
