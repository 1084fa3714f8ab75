/*
 * Records a VIEW of the POP_UP_PRODUCT_DETAIL screen, with no category, when invoke runs. It turns
 * the sale id, SaleDetail and optional AnalyticsSaleProperty captured by the constructor into
 * strings, putting the text NULL wherever optionInfo is absent or a name is null. It passes them
 * in a SaleDetails to ActionHandler.
 */
package shop.detail.callbacks;

import analytics2.ActionHandler;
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

public final class PopupViewTracker extends LambdaBase implements Function0 {
    public final long saleId;
    public final SaleDetail saleDetail;
    public final AnalyticsSaleProperty optionInfo;

    public PopupViewTracker(long saleId, AnalyticsSaleProperty optionInfo, SaleDetail saleDetail) {
        super(0);
        this.saleId = saleId;
        this.saleDetail = saleDetail;
        this.optionInfo = optionInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TrackingScreen trackingScreen = TrackingScreen.POP_UP_PRODUCT_DETAIL;
        AnalyticsDispatcher analyticsDispatcher = AnalyticsDispatcher.INSTANCE;
        String saleIdText = String.valueOf(this.saleId);
        SaleDetail saleDetail = this.saleDetail;
        // No null check guards saleDetail, so constructing with null makes invoke throw
        // NullPointerException at getId.
        String detailIdText = String.valueOf(saleDetail.getId());
        String status = saleDetail.getStatus().name();
        String subCategoryName = "NULL";
        // Five option flags depend on optionInfo; without it, each is the text NULL.
        String preOrder = this.optionInfo != null ? AnalyticsValues.asString(this.optionInfo.isPreOrder) : "NULL";
        String gift = this.optionInfo != null ? AnalyticsValues.asString(this.optionInfo.isGift) : "NULL";
        String membershipOnly = this.optionInfo != null ? AnalyticsValues.asString(this.optionInfo.isMembershipOnly) : "NULL";
        String onSitePickup = this.optionInfo != null ? AnalyticsValues.asString(this.optionInfo.isOnSitePickup) : "NULL";
        // This flag is read from saleDetail, so it is present even when optionInfo is null.
        String digitalTicket = AnalyticsValues.asString(saleDetail.isDigitalTicket());
        String exclusive = this.optionInfo != null ? AnalyticsValues.asString(this.optionInfo.isExclusive) : "NULL";
        String categoryName = this.optionInfo != null ? this.optionInfo.categoryName : null;
        if (categoryName == null) {
            categoryName = "NULL";
        }
        // A null subCategoryName leaves the NULL default; for example, a property with only a
        // category sends that category and NULL.
        String subCategory = this.optionInfo != null ? this.optionInfo.subCategoryName : null;
        if (subCategory != null) {
            subCategoryName = subCategory;
        }
        String sectionType = saleDetail.getSectionType().name();
        Map<String, String> eventParams = AnalyticsParams.buildEventParams("pop_up/product_detail");
        SaleDetails saleDetails = new SaleDetails(saleIdText, detailIdText, null, null, status, preOrder, gift, membershipOnly, onSitePickup, digitalTicket, exclusive, categoryName, subCategoryName, null, null, null, null, null, null, null, null, null, null, null, null, sectionType, eventParams, 134185014);
        // The view passes a null category, where the close and OK clicks on this screen pass CLOSE
        // and OK.
        ActionHandler.launch$default(trackingScreen, EventAction.VIEW, null, saleDetails, 8);
        return Unit.INSTANCE;
    }
}
