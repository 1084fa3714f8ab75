/*
 * Each method puts its event's data into one tracker object and hands it to SafeRunner.tryBlock,
 * returning whatever tryBlock returns. The class keeps no state, so the methods can be called in
 * any order and any number of times.
 */
package shop.detail.callbacks

import app.analytics.AnalyticsSaleProperty
import app.artist.SafeRunner
import co.valmetro.weply.entity.SaleDetail

/**
 * The detail screen's analytics events, each sent by its tracker (a failing tracker is logged, never
 * thrown). A popup that is dismissed without a button counts as closed.
 */
class ProductDetailEvents {
    fun sendProductDetailView(artistId: Long, saleId: Long, saleProperty: AnalyticsSaleProperty?) =
        SafeRunner.tryBlock(ProductDetailViewTracker(artistId, saleId, saleProperty))

    /**
     * optionIds is copied into a new ArrayList, and null becomes an empty list; saleDetail comes
     * second here, while the popup methods take saleProperty second.
     */
    fun sendBuyClick(artistId: Long, saleDetail: SaleDetail, optionIds: List<String>?, saleProperty: AnalyticsSaleProperty?) =
        SafeRunner.tryBlock(SaleOptionTracker(artistId, saleDetail, ArrayList(optionIds ?: emptyList()), saleProperty, 1))

    /**
     * Uses the same tracker as sendPostConditionClick, but with null as the last value.
     */
    fun sendCustomMadeClick(artistId: Long, saleDetail: SaleDetail, saleProperty: AnalyticsSaleProperty?) =
        SafeRunner.tryBlock(SaleOptionTracker(artistId, saleDetail, saleProperty, null))

    /**
     * Passes the post-condition button title, or null when the sale has no post-condition
     * information.
     */
    fun sendPostConditionClick(artistId: Long, saleDetail: SaleDetail, saleProperty: AnalyticsSaleProperty?) =
        SafeRunner.tryBlock(SaleOptionTracker(artistId, saleDetail, saleProperty, saleDetail.postConditionInformation?.buttonTitle))

    fun sendMembershipAgreementPopupView(artistId: Long, saleProperty: AnalyticsSaleProperty?, saleDetail: SaleDetail) =
        SafeRunner.tryBlock(PopupAgreeViewTracker(artistId, saleProperty, saleDetail))

    fun sendMembershipAgreeClick(artistId: Long, saleProperty: AnalyticsSaleProperty?, saleDetail: SaleDetail) =
        SafeRunner.tryBlock(PopupAgreeMembershipTracker(artistId, saleProperty, saleDetail))

    fun sendMembershipPopupCloseClick(artistId: Long, saleProperty: AnalyticsSaleProperty?, saleDetail: SaleDetail) =
        SafeRunner.tryBlock(PopupAgreeCloseTracker(artistId, saleProperty, saleDetail))

    /**
     * Builds exactly the same tracker and arguments as sendMembershipPopupCloseClick.
     */
    fun sendMembershipPopupDismiss(artistId: Long, saleProperty: AnalyticsSaleProperty?, saleDetail: SaleDetail) =
        SafeRunner.tryBlock(PopupAgreeCloseTracker(artistId, saleProperty, saleDetail))

    /**
     * The POD popup uses the PopupViewTracker and PopupCloseTracker family, not the PopupAgree
     * trackers used by the membership popup.
     */
    fun sendPodAgreementPopupView(artistId: Long, saleProperty: AnalyticsSaleProperty?, saleDetail: SaleDetail) =
        SafeRunner.tryBlock(PopupViewTracker(artistId, saleProperty, saleDetail))

    fun sendPopupCloseClick(artistId: Long, saleProperty: AnalyticsSaleProperty?, saleDetail: SaleDetail) =
        SafeRunner.tryBlock(PopupCloseTracker(artistId, saleProperty, saleDetail))

    /**
     * Builds exactly the same tracker and arguments as sendPopupCloseClick.
     */
    fun sendPopupDismiss(artistId: Long, saleProperty: AnalyticsSaleProperty?, saleDetail: SaleDetail) =
        SafeRunner.tryBlock(PopupCloseTracker(artistId, saleProperty, saleDetail))
}
