/*
 * Records a CLICK on the POP_UP_PRODUCT_DETAIL_FC_AGREE screen whose category depends on the sale:
 * PURCHASE_NEW or EXPIRE_OK. invoke reads the captured SaleDetail and the optional
 * AnalyticsSaleProperty and turns each value into a string, using the text NULL for whatever
 * optionInfo lacks. It then packs them into a SaleDetails tagged with the
 * pop_up/product_detail_fc_agree event params and dispatches it through ActionHandler.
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

public final class PopupAgreeMembershipTracker extends LambdaBase implements Function0 {
    public final SaleDetail saleDetail;
    public final long saleId;
    public final AnalyticsSaleProperty optionInfo;

    public PopupAgreeMembershipTracker(long saleId, AnalyticsSaleProperty optionInfo, SaleDetail saleDetail) {
        super(0);
        this.saleDetail = saleDetail;
        this.saleId = saleId;
        this.optionInfo = optionInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TrackingScreen trackingScreen = TrackingScreen.POP_UP_PRODUCT_DETAIL_FC_AGREE;
        SaleDetail saleDetail = this.saleDetail;
        // A sale for which isMembershipAdditionalPurchase is true is filed as PURCHASE_NEW, and
        // every other sale as EXPIRE_OK; saleDetail must be non-null, because it is dereferenced
        // without a check.
        AnalyticsCategory analyticsCategory = saleDetail.isMembershipAdditionalPurchase() ? AnalyticsCategory.PURCHASE_NEW : AnalyticsCategory.EXPIRE_OK;
        AnalyticsDispatcher analyticsDispatcher = AnalyticsDispatcher.INSTANCE;
        String saleIdText = String.valueOf(this.saleId);
        String detailIdText = String.valueOf(saleDetail.getId());
        String status = saleDetail.getStatus().name();
        // Each flag is formatted only when optionInfo is present; otherwise the literal text NULL
        // is sent.
        String preOrder = this.optionInfo != null ? AnalyticsValues.asString(this.optionInfo.isPreOrder) : "NULL";
        String gift = this.optionInfo != null ? AnalyticsValues.asString(this.optionInfo.isGift) : "NULL";
        String membershipOnly = this.optionInfo != null ? AnalyticsValues.asString(this.optionInfo.isMembershipOnly) : "NULL";
        String onSitePickup = this.optionInfo != null ? AnalyticsValues.asString(this.optionInfo.isOnSitePickup) : "NULL";
        String exclusive = this.optionInfo != null ? AnalyticsValues.asString(this.optionInfo.isExclusive) : "NULL";
        String categoryName = this.optionInfo != null ? this.optionInfo.categoryName : null;
        if (categoryName == null) {
            categoryName = "NULL";
        }
        // Both subcategory and category fall back to NULL on a null optionInfo or a null name; for
        // example, a property with categoryName set and no subcategory sends its category plus
        // NULL.
        String subCategoryName = this.optionInfo != null ? this.optionInfo.subCategoryName : null;
        if (subCategoryName == null) {
            subCategoryName = "NULL";
        }
        String sectionType = saleDetail.getSectionType().name();
        Map<String, String> eventParams = AnalyticsParams.buildEventParams("pop_up/product_detail_fc_agree");
        // The digital-ticket slot stays null in this event.
        SaleDetails saleDetails = new SaleDetails(saleIdText, detailIdText, null, null, status, preOrder, gift, membershipOnly, onSitePickup, null, exclusive, categoryName, subCategoryName, null, null, null, null, null, null, null, null, null, null, null, null, sectionType, eventParams, 134187062);
        ActionHandler.launch$default(trackingScreen, EventAction.CLICK, analyticsCategory, saleDetails, 8);
        return Unit.INSTANCE;
    }
}
