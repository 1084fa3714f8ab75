/*
 * Guide record with artist and sale ids, purchase flag, action URL, identity sentence, and button
 * status defaulting to HIDE.
 */
package co.valmetro.weply.entity

import app.download.AppPackage

class EventSaudiBTSGuide {
    var artistId: Long = 0
    var isPurchased: Boolean = false
    var saleId: Long = 0
    var actionUrl: String = ""
    var identitySentence: String = ""
    var actionButtonStatus: AppPackage = AppPackage.HIDE
}
