/*
 * Records a CLICK with category CLOSE on the POP_UP_PRODUCT_DETAIL_FC_AGREE screen each time
 * invoke runs. The constructor captures the sale id, the SaleDetail and an optional
 * AnalyticsSaleProperty. invoke turns them into strings, substitutes the text NULL for anything
 * optionInfo cannot supply, packs them into a SaleDetails and hands it to ActionHandler.
 */
package shop.detail.callbacks;

import analytics2.ActionHandler;
import analytics2.AnalyticsCategory;
import analytics2.AnalyticsDispatcher;
import analytics2.EventAction;
import analytics2.TrackingScreen;
import app.analytics.AnalyticsParams;
import app.analytics.AnalyticsSaleProperty;
import app.analytics.SaleDetails;
import app.support.LambdaBase;
import co.valmetro.weply.entity.SaleDetail;
import formatting.AnalyticsValues;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PopupAgreeCloseTracker extends LambdaBase implements Function0 {
    public final long saleId;
    public final SaleDetail saleDetail;
    public final AnalyticsSaleProperty optionInfo;

    public PopupAgreeCloseTracker(long saleId, AnalyticsSaleProperty optionInfo, SaleDetail saleDetail) {
        super(0);
        this.saleId = saleId;
        this.saleDetail = saleDetail;
        this.optionInfo = optionInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TrackingScreen trackingScreen = TrackingScreen.POP_UP_PRODUCT_DETAIL_FC_AGREE;
        AnalyticsDispatcher analyticsDispatcher = AnalyticsDispatcher.INSTANCE;
        AnalyticsCategory analyticsCategory = AnalyticsCategory.CLOSE;
        String saleIdText = String.valueOf(this.saleId);
        SaleDetail saleDetail = this.saleDetail;
        // saleDetail is dereferenced without a check here and below, so it must be non-null; only
        // optionInfo may be null.
        String detailIdText = String.valueOf(saleDetail.getId());
        String status = saleDetail.getStatus().name();
        // Starts as NULL and is replaced only by a non-null subCategoryName from optionInfo.
        String subCategoryName = "NULL";
        // With optionInfo present, each flag goes through AnalyticsValues.asString; with it
        // absent, all five flags are the text NULL.
        String preOrder = this.optionInfo != null ? AnalyticsValues.asString(this.optionInfo.isPreOrder) : "NULL";
        String gift = this.optionInfo != null ? AnalyticsValues.asString(this.optionInfo.isGift) : "NULL";
        String membershipOnly = this.optionInfo != null ? AnalyticsValues.asString(this.optionInfo.isMembershipOnly) : "NULL";
        String onSitePickup = this.optionInfo != null ? AnalyticsValues.asString(this.optionInfo.isOnSitePickup) : "NULL";
        String exclusive = this.optionInfo != null ? AnalyticsValues.asString(this.optionInfo.isExclusive) : "NULL";
        // A null optionInfo and a null categoryName both end as NULL, so the two cases look the
        // same in the event.
        String categoryName = this.optionInfo != null ? this.optionInfo.categoryName : null;
        if (categoryName == null) {
            categoryName = "NULL";
        }
        String subCategory = this.optionInfo != null ? this.optionInfo.subCategoryName : null;
        if (subCategory != null) {
            subCategoryName = subCategory;
        }
        String sectionType = saleDetail.getSectionType().name();
        Map<String, String> eventParams = AnalyticsParams.buildEventParams("pop_up/product_detail_fc_agree");
        // Slots this event does not report stay null, including the digital-ticket slot that the
        // POP_UP_PRODUCT_DETAIL trackers fill.
        SaleDetails saleDetails = new SaleDetails(saleIdText, detailIdText, null, null, status, preOrder, gift, membershipOnly, onSitePickup, null, exclusive, categoryName, subCategoryName, null, null, null, null, null, null, null, null, null, null, null, null, sectionType, eventParams, 134187062);
        ActionHandler.launch$default(trackingScreen, EventAction.CLICK, analyticsCategory, saleDetails, 8);
        return Unit.INSTANCE;
    }
}
