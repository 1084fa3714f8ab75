/*
 * Function0 that, when invoked, logs one click event for the TO_ARTIST_HOME category on the
 * product detail screen. invoke turns productId, the sale's id, status and section type, and the
 * optional trackingInfo flags and placement into strings. It substitutes "NULL" for each value
 * that trackingInfo cannot supply. It then hands them to ActionHandler.launch$default as a
 * SaleDetails and returns Unit.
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

import format.ValueFormatter;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ArtistHomeClickAction extends LambdaBase implements Function0 {

    public final long productId;

    public final SaleDetail saleDetail;

    public final AnalyticsSaleProperty trackingInfo;

    /**
     * The argument order (productId, trackingInfo, saleDetail) differs from the field order, so
     * callers must pass trackingInfo second. saleDetail must be non-null because invoke
     * dereferences it unconditionally.
     */
    public ArtistHomeClickAction(final long productId, final AnalyticsSaleProperty trackingInfo, final SaleDetail saleDetail) { super(0); this.productId = productId; this.saleDetail = saleDetail; this.trackingInfo = trackingInfo; }

    @Override
    public final Object invoke() {
        final TrackingScreen screen = TrackingScreen.PRODUCT_DETAIL;
        final EventAction click = EventAction.CLICK;
        final AnalyticsCategory category = AnalyticsCategory.TO_ARTIST_HOME;
        final String productIdText = String.valueOf(this.productId);
        final String saleId = String.valueOf(this.saleDetail.getId());
        final String status = this.saleDetail.getStatus().name();
        final AnalyticsSaleProperty trackingInfo = this.trackingInfo;
        // With trackingInfo null, every flag below becomes the literal "NULL". Only
        // isDigitalTicket is read from saleDetail, so it is formatted regardless.
        final String isPreOrder = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isPreOrder) : "NULL";
        final String isGift = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isGift) : "NULL";
        final String isMembershipOnly = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isMembershipOnly) : "NULL";
        final String isOnSitePickup = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isOnSitePickup) : "NULL";
        final String isDigitalTicket = ValueFormatter.format(this.saleDetail.isDigitalTicket());
        final String isExclusive = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isExclusive) : "NULL";
        // Positions are reported one-based.
        String position;
        if (trackingInfo != null) {
            final Number index = trackingInfo.position;
            // The stored index is zero-based: an index of 0 yields "1" and 4 yields "5". A missing
            // index yields "NULL", and intValue truncates a fractional Number first.
            if (index == null || (position = Integer.valueOf(index.intValue() + 1).toString()) == null) {
                position = "NULL";
            }
        } else {
            position = "NULL";
        }
        String categoryName;
        if (trackingInfo == null || (categoryName = trackingInfo.categoryName) == null) {
            categoryName = "NULL";
        }
        String subCategoryName;
        if (trackingInfo == null || (subCategoryName = trackingInfo.subCategoryName) == null) {
            subCategoryName = "NULL";
        }
        // getSectionType().name() throws NullPointerException if the sale has no section type, as
        // does getStatus() above.
        final String sectionType = this.saleDetail.getSectionType().name();
        final Map eventParams = AnalyticsParams.buildEventParams("product_detail");
        ActionHandler.launch$default(screen, click, category, new SaleDetails(productIdText, saleId, null, null, status, isPreOrder, isGift, isMembershipOnly, isOnSitePickup, isDigitalTicket, isExclusive, categoryName, subCategoryName, position, null, null, null, null, null, null, null, null, null, null, null, sectionType, eventParams, 134152246), 8);
        return Unit.INSTANCE;
    }
}
