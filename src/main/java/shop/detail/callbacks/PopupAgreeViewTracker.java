/*
 * Records a VIEW of the POP_UP_PRODUCT_DETAIL_FC_AGREE screen, with no category, when invoke runs.
 * The sale id, SaleDetail and optional AnalyticsSaleProperty captured at construction become
 * strings, with the text NULL standing in for whatever optionInfo cannot give. They travel in a
 * SaleDetails to ActionHandler.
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

public final class PopupAgreeViewTracker extends LambdaBase implements Function0 {
    public final long saleId;
    public final SaleDetail saleDetail;
    public final AnalyticsSaleProperty optionInfo;

    public PopupAgreeViewTracker(long saleId, AnalyticsSaleProperty optionInfo, SaleDetail saleDetail) {
        super(0);
        this.saleId = saleId;
        this.saleDetail = saleDetail;
        this.optionInfo = optionInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TrackingScreen trackingScreen = TrackingScreen.POP_UP_PRODUCT_DETAIL_FC_AGREE;
        AnalyticsDispatcher analyticsDispatcher = AnalyticsDispatcher.INSTANCE;
        String saleIdText = String.valueOf(this.saleId);
        SaleDetail saleDetail = this.saleDetail;
        // getId, getStatus and getSectionType are called with no null check, so saleDetail must be
        // non-null; only optionInfo is optional.
        String detailIdText = String.valueOf(saleDetail.getId());
        String status = saleDetail.getStatus().name();
        String subCategoryName = "NULL";
        // asString formats each flag when optionInfo exists; a missing optionInfo yields NULL for
        // all five.
        String preOrder = this.optionInfo != null ? AnalyticsValues.asString(this.optionInfo.isPreOrder) : "NULL";
        String gift = this.optionInfo != null ? AnalyticsValues.asString(this.optionInfo.isGift) : "NULL";
        String membershipOnly = this.optionInfo != null ? AnalyticsValues.asString(this.optionInfo.isMembershipOnly) : "NULL";
        String onSitePickup = this.optionInfo != null ? AnalyticsValues.asString(this.optionInfo.isOnSitePickup) : "NULL";
        String exclusive = this.optionInfo != null ? AnalyticsValues.asString(this.optionInfo.isExclusive) : "NULL";
        String categoryName = this.optionInfo != null ? this.optionInfo.categoryName : null;
        if (categoryName == null) {
            categoryName = "NULL";
        }
        // subCategoryName keeps its NULL default unless optionInfo supplies a non-null name.
        String subCategory = this.optionInfo != null ? this.optionInfo.subCategoryName : null;
        if (subCategory != null) {
            subCategoryName = subCategory;
        }
        String sectionType = saleDetail.getSectionType().name();
        Map<String, String> eventParams = AnalyticsParams.buildEventParams("pop_up/product_detail_fc_agree");
        // These params match the click trackers for this popup, so the view and the clicks share
        // one screen path; unreported slots, the digital ticket among them, stay null.
        SaleDetails saleDetails = new SaleDetails(saleIdText, detailIdText, null, null, status, preOrder, gift, membershipOnly, onSitePickup, null, exclusive, categoryName, subCategoryName, null, null, null, null, null, null, null, null, null, null, null, null, sectionType, eventParams, 134187062);
        // A view carries a null category, unlike the clicks on this screen.
        ActionHandler.launch$default(trackingScreen, EventAction.VIEW, null, saleDetails, 8);
        return Unit.INSTANCE;
    }
}
