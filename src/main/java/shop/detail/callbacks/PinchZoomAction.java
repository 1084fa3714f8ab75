/*
 * Function0 that logs one pinch-zoom click on the product detail screen. invoke turns productId,
 * the sale's id and status, the optional list of selected ids and the optional trackingInfo flags
 * and category names into strings, writing "NULL" wherever a nullable source is missing. It passes
 * them as a SaleDetails to ActionHandler.launch$default before returning Unit. Unlike the
 * artist-home click, it reports no position or section type.
 */
package shop.detail.callbacks;

import analytics2.ActionHandler;
import analytics2.AnalyticsCategory;
import analytics2.EventAction;
import analytics2.TrackingScreen;

import app.analytics.AnalyticsParams;
import app.analytics.AnalyticsSaleProperty;
import app.analytics.SaleDetails;
import app.support.LambdaBase;

import co.valmetro.weply.entity.SaleDetail;

import collections.CollectionUtils;

import formatting.AnalyticsValues;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PinchZoomAction extends LambdaBase implements Function0 {

    public final long productId;

    public final SaleDetail saleDetail;

    public final List selectedIds;

    public final AnalyticsSaleProperty trackingInfo;

    /**
     * Takes an ArrayList but stores it as a List. The list may be null, but saleDetail must not
     * be, since invoke calls its getters directly.
     */
    public PinchZoomAction(final long productId, final SaleDetail saleDetail, final ArrayList selectedIds, final AnalyticsSaleProperty trackingInfo) { super(0); this.productId = productId; this.saleDetail = saleDetail; this.selectedIds = selectedIds; this.trackingInfo = trackingInfo; }

    @Override
    public final Object invoke() {
        final TrackingScreen screen = TrackingScreen.PRODUCT_DETAIL;
        final EventAction click = EventAction.CLICK;
        final AnalyticsCategory category = AnalyticsCategory.PINCH_ZOOM;
        final String productIdText = String.valueOf(this.productId);
        final String saleId = String.valueOf(this.saleDetail.getId());
        final List selectedIds = this.selectedIds;
        String selectedIdsText;
        // A null list, or a null result from joinToString, is reported as "NULL"; otherwise the
        // ids are joined with "," as the separator.
        if (selectedIds == null || (selectedIdsText = CollectionUtils.joinToString((Iterable) selectedIds, ",", null, null, null, 62)) == null) {
            selectedIdsText = "NULL";
        }
        final String status = this.saleDetail.getStatus().name();
        final AnalyticsSaleProperty trackingInfo = this.trackingInfo;
        // Flags use AnalyticsValues.asString rather than ValueFormatter and fall back to "NULL"
        // when trackingInfo is absent. The exception is isDigitalTicket, which comes from
        // saleDetail.
        final String isPreOrder = (trackingInfo != null) ? AnalyticsValues.asString(trackingInfo.isPreOrder) : "NULL";
        final String isGift = (trackingInfo != null) ? AnalyticsValues.asString(trackingInfo.isGift) : "NULL";
        final String isMembershipOnly = (trackingInfo != null) ? AnalyticsValues.asString(trackingInfo.isMembershipOnly) : "NULL";
        final String isOnSitePickup = (trackingInfo != null) ? AnalyticsValues.asString(trackingInfo.isOnSitePickup) : "NULL";
        final String isDigitalTicket = AnalyticsValues.asString(this.saleDetail.isDigitalTicket());
        final String isExclusive = (trackingInfo != null) ? AnalyticsValues.asString(trackingInfo.isExclusive) : "NULL";
        String categoryName;
        if (trackingInfo == null || (categoryName = trackingInfo.categoryName) == null) {
            categoryName = "NULL";
        }
        String subCategoryName;
        if (trackingInfo == null || (subCategoryName = trackingInfo.subCategoryName) == null) {
            subCategoryName = "NULL";
        }
        final Map eventParams = AnalyticsParams.buildEventParams("product_detail");
        // selectedIdsText fills the third SaleDetails slot, which the other product detail clicks
        // leave null.
        ActionHandler.launch$default(screen, click, category, new SaleDetails(productIdText, saleId, selectedIdsText, null, status, isPreOrder, isGift, isMembershipOnly, isOnSitePickup, isDigitalTicket, isExclusive, categoryName, subCategoryName, null, null, null, null, null, null, null, null, null, null, null, null, null, eventParams, 268402726), 8);
        return Unit.INSTANCE;
    }
}
