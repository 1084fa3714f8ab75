/*
 * Records a CLICK with category OK on the POP_UP_PRODUCT_DETAIL screen when invoke runs. The
 * captured sale id, SaleDetail and optional AnalyticsSaleProperty are turned into strings, with
 * the text NULL wherever optionInfo or one of its names is missing. They are sent as a SaleDetails
 * with the pop_up/product_detail event params through ActionHandler.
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

public final class PopupOkTracker extends LambdaBase implements Function0 {
    public final long saleId;
    public final SaleDetail saleDetail;
    public final AnalyticsSaleProperty optionInfo;

    public PopupOkTracker(long saleId, AnalyticsSaleProperty optionInfo, SaleDetail saleDetail) {
        super(0);
        this.saleId = saleId;
        this.saleDetail = saleDetail;
        this.optionInfo = optionInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TrackingScreen trackingScreen = TrackingScreen.POP_UP_PRODUCT_DETAIL;
        AnalyticsDispatcher analyticsDispatcher = AnalyticsDispatcher.INSTANCE;
        AnalyticsCategory analyticsCategory = AnalyticsCategory.OK;
        String saleIdText = String.valueOf(this.saleId);
        SaleDetail currentDetail = this.saleDetail;
        // currentDetail is dereferenced directly, so the SaleDetail passed in must be non-null.
        String detailIdText = String.valueOf(currentDetail.getId());
        String status = currentDetail.getStatus().name();
        String subCategoryName = "NULL";
        // With optionInfo null, all five flags are the text NULL; otherwise
        // AnalyticsValues.asString formats each one.
        String preOrder = this.optionInfo != null ? AnalyticsValues.asString(this.optionInfo.isPreOrder) : "NULL";
        String gift = this.optionInfo != null ? AnalyticsValues.asString(this.optionInfo.isGift) : "NULL";
        String membershipOnly = this.optionInfo != null ? AnalyticsValues.asString(this.optionInfo.isMembershipOnly) : "NULL";
        String onSitePickup = this.optionInfo != null ? AnalyticsValues.asString(this.optionInfo.isOnSitePickup) : "NULL";
        // This flag is taken from the SaleDetail rather than optionInfo, so it is formatted
        // whether or not optionInfo exists.
        String digitalTicket = AnalyticsValues.asString(currentDetail.isDigitalTicket());
        String exclusive = this.optionInfo != null ? AnalyticsValues.asString(this.optionInfo.isExclusive) : "NULL";
        // The category falls back to NULL on a missing optionInfo or name; the subcategory keeps
        // its NULL default unless a non-null name replaces it.
        String categoryName = this.optionInfo != null ? this.optionInfo.categoryName : null;
        if (categoryName == null) {
            categoryName = "NULL";
        }
        String subCategory = this.optionInfo != null ? this.optionInfo.subCategoryName : null;
        if (subCategory != null) {
            subCategoryName = subCategory;
        }
        String sectionType = currentDetail.getSectionType().name();
        Map<String, String> eventParams = AnalyticsParams.buildEventParams("pop_up/product_detail");
        // This uses the same slot layout as the close and view trackers for this screen; only the
        // action and the category passed to launch$default differ.
        SaleDetails saleDetails = new SaleDetails(saleIdText, detailIdText, null, null, status, preOrder, gift, membershipOnly, onSitePickup, digitalTicket, exclusive, categoryName, subCategoryName, null, null, null, null, null, null, null, null, null, null, null, null, sectionType, eventParams, 134185014);
        ActionHandler.launch$default(trackingScreen, EventAction.CLICK, analyticsCategory, saleDetails, 8);
        return Unit.INSTANCE;
    }
}
