/*
 * Holds the Moshi-decoded response for the user's own account summary and turns it into
 * MyInformation entities. Every field is nullable so that missing JSON keys decode as null.
 * getMyInformation builds a fresh entity and copies only the non-null values onto it, so absent
 * keys leave the entity's defaults in place. The nested order-count and card objects decode into
 * their own DTO classes and are folded in the same way. EventSeoulFinalDto applies the same
 * pattern to banner data and maps its button status onto an AppPackage constant.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.MyInformation
import com.squareup.moshi.Json
import app.download.AppPackage

class MyInformationDto {

    @Json(name = "email")
    var email: String? = null

    @Json(name = "nickName")
    var nickName: String? = null

    @Json(name = "age")
    var age: Int? = null

    @Json(name = "isShippingAddressExisted")
    var isShippingAddressExisted: Boolean? = null

    @Json(name = "isBillingAddressMenuExposed")
    var isBillingAddressMenuExposed: Boolean? = null

    @Json(name = "ownedCash")
    var ownedCash: Double? = null

    @Json(name = "ownedReward")
    var ownedReward: Int? = null

    @Json(name = "unfinishedSurveyCount")
    var unfinishedSurveyCount: Int? = null

    @Json(name = "orderCountInfo")
    var orderCountInfo: OrderCountInfoDto? = null

    @Json(name = "evleraCardMain")
    var evleraCardMain: EvleraCardMainDto? = null

    /**
     * Each let block runs only when the decoded value is non-null, so a response that lacks a key
     * never overwrites a default with null. Each call returns a new, independent entity.
     */
    fun getMyInformation(): MyInformation {
        val entity = MyInformation()
        email?.let {
            entity.email = it
        }
        nickName?.let {
            entity.nickName = it
        }
        age?.let {
            entity.age = it
        }
        isShippingAddressExisted?.let {
            entity.isShippingAddressExisted = it
        }
        isBillingAddressMenuExposed?.let {
            entity.isBillingAddressMenuExposed = it
        }
        // Kotlin's Double.toBigDecimal goes through the double's string form, so a decoded 12.5
        // becomes exactly 12.5 rather than a long binary expansion.
        ownedCash?.let {
            entity.ownedCash = it.toBigDecimal()
        }
        ownedReward?.let {
            entity.ownedReward = it
        }
        unfinishedSurveyCount?.let {
            entity.unfinishedSurveyCount = it
        }
        // The counts are written into the entity's existing orderCountInformation object, not a
        // new one. Each count is copied separately, so a partial orderCountInfo leaves the missing
        // counts at their defaults.
        orderCountInfo?.let {
            it.paymentCompletedCount?.let { cnt ->
                entity.orderCountInformation.paymentCompletedCount = cnt
            }
            it.shippingCompletedCount?.let { cnt ->
                entity.orderCountInformation.shippingCompletedCount = cnt
            }
            it.shippingProcessingCount?.let { cnt ->
                entity.orderCountInformation.shippingProcessingCount = cnt
            }
        }
        // A card entry is created whenever the key is present, even if the cardMainUri inside it
        // is null; that null is passed through as is.
        evleraCardMain?.let {
            entity.weversecard = MyInformation.EvleraCardInformation(
                    it.cardMainUri
            )
        }
        return entity
    }

    class EvleraCardMainDto {

        @Json(name = "cardMainUri")
        var cardMainUri: String? = null
    }

    class OrderCountInfoDto {

        @Json(name = "paymentCompletedCount")
        var paymentCompletedCount: Int? = null

        @Json(name = "shippingCompletedCount")
        var shippingCompletedCount: Int? = null

        @Json(name = "shippingProcessingCount")
        var shippingProcessingCount: Int? = null

    }

    class EventSeoulFinalDto {

        @Json(name = "title")
        var title: String? = null

        @Json(name = "subtitle")
        var subtitle: String? = null

        @Json(name = "actionUrl")
        var actionUrl: String? = null

        @Json(name = "actionButtonStatus")
        var actionButtonStatus: String? = null

        @Json(name = "isMembershipUser")
        var membershipUser: Boolean? = null

        @Json(name = "saleId")
        var saleId: Long? = null

        @Json(name = "labelArtistId")
        var labelArtistId: Long? = null

        fun getBannerInformation(): MyInformation.BannerInformation {
            val entity = MyInformation.BannerInformation()
            title?.let {
                entity.title = it
            }
            subtitle?.let {
                entity.subtitle = it
            }
            actionUrl?.let {
                entity.actionUrl = it
            }
            actionButtonStatus?.let {
                // valueOf needs an exact constant name, case included. Any other string throws and
                // is caught, so the status falls back to HIDE. A missing key leaves the entity's
                // default untouched.
                entity.actionButtonStatus = try {
                    AppPackage.valueOf(it)
                } catch (e: Exception) {
                    AppPackage.HIDE
                }
            }
            membershipUser?.let {
                entity.isMembershipUser = it
            }
            saleId?.let {
                entity.saleId = it
            }
            labelArtistId?.let {
                entity.artistId = it
            }
            return entity
        }
    }
}
