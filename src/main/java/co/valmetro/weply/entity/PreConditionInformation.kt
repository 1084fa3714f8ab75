/*
 * Mutable purchase precondition for a sale: whether buying is allowed, plus optional link and deep
 * link.
 */
package co.valmetro.weply.entity

import app.download.LinkType

class PreConditionInformation {
    var saleId = 0L
    var title = ""
    var canBuy = false
    var linkType: LinkType? = null
    var link: String? = null
    var buttonTitle = ""
    var deepLink: String? = null
}
