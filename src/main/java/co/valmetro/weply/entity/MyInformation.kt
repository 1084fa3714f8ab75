/*
 * Mutable holder for the user's own account summary: cash balance, profile fields, address flags,
 * survey and reward counts, order counts by stage and an optional card image reference.
 */
package co.valmetro.weply.entity

import app.download.AppPackage
import java.math.BigDecimal

class MyInformation {
    /**
     * Starts at zero, so an unset balance reads as no cash rather than null.
     */
    var ownedCash: BigDecimal = BigDecimal.ZERO
    var isShippingAddressExisted: Boolean = false
    var nickName: String = ""
    var email: String = ""
    var unfinishedSurveyCount: Int = 0
    var isBillingAddressMenuExposed: Boolean = false
    var ownedReward: Int = 0

    var orderCountInformation = OrderCountInformation()
    /**
     * Null until assigned, so callers must handle the absent case.
     */
    var weversecard: EvleraCardInformation? = null
    var age: Int = 0

    class OrderCountInformation {
        var paymentCompletedCount: Int = 0
        var shippingProcessingCount: Int = 0
        var shippingCompletedCount: Int = 0
    }

    class BannerInformation {
        var artistId: Long = 0
        var isMembershipUser: Boolean = false
        var saleId: Long = 0
        var title: String = ""
        var subtitle: String = ""
        var actionUrl: String = ""
        var actionButtonStatus: AppPackage = AppPackage.HIDE
    }

    data class EvleraCardInformation(val cardMainUri: String?)

}
