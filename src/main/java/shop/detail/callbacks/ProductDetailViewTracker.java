/*
 * Records a VIEW of the PRODUCT_DETAIL screen when invoke runs. Unlike the popup trackers, it
 * holds a product id instead of a SaleDetail, so it sends no status, digital-ticket or
 * section-type value. The optional AnalyticsSaleProperty supplies flags, names and a list
 * position, and each is replaced by the text NULL when missing.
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
import formatting.AnalyticsValues;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductDetailViewTracker extends LambdaBase implements Function0 {
    public final long saleId;
    public final long productId;
    public final AnalyticsSaleProperty optionInfo;

    public ProductDetailViewTracker(long saleId, long productId, AnalyticsSaleProperty optionInfo) {
        super(0);
        this.saleId = saleId;
        this.productId = productId;
        this.optionInfo = optionInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TrackingScreen trackingScreen = TrackingScreen.PRODUCT_DETAIL;
        AnalyticsDispatcher analyticsDispatcher = AnalyticsDispatcher.INSTANCE;
        String saleIdText = String.valueOf(this.saleId);
        // The product id fills the slot that the popup trackers use for the SaleDetail id.
        String productIdText = String.valueOf(this.productId);
        // A null optionInfo turns all five flags into NULL.
        String preOrder = this.optionInfo != null ? AnalyticsValues.asString(this.optionInfo.isPreOrder) : "NULL";
        String gift = this.optionInfo != null ? AnalyticsValues.asString(this.optionInfo.isGift) : "NULL";
        String membershipOnly = this.optionInfo != null ? AnalyticsValues.asString(this.optionInfo.isMembershipOnly) : "NULL";
        String onSitePickup = this.optionInfo != null ? AnalyticsValues.asString(this.optionInfo.isOnSitePickup) : "NULL";
        String exclusive = this.optionInfo != null ? AnalyticsValues.asString(this.optionInfo.isExclusive) : "NULL";
        Integer index = this.optionInfo != null ? this.optionInfo.position : null;
        String subCategoryName = "NULL";
        // Adds 1 to the stored position before sending it: position 0 is reported as 1 and
        // position 4 as 5; a missing position or optionInfo gives NULL.
        String position = index != null ? Integer.valueOf(index.intValue() + 1).toString() : "NULL";
        String categoryName = this.optionInfo != null ? this.optionInfo.categoryName : null;
        if (categoryName == null) {
            categoryName = "NULL";
        }
        // The subcategory keeps its NULL default unless optionInfo supplies a non-null name.
        String subCategory = this.optionInfo != null ? this.optionInfo.subCategoryName : null;
        if (subCategory != null) {
            subCategoryName = subCategory;
        }
        Map<String, String> eventParams = AnalyticsParams.buildEventParams("product_detail");
        // position goes in the fourteenth slot; status and section type stay null because no
        // SaleDetail is held.
        SaleDetails saleDetails = new SaleDetails(saleIdText, productIdText, null, null, null, preOrder, gift, membershipOnly, onSitePickup, null, exclusive, categoryName, subCategoryName, position, null, null, null, null, null, null, null, null, null, null, null, null, eventParams, 268372086);
        ActionHandler.launch$default(trackingScreen, EventAction.VIEW, null, saleDetails, 8);
        return Unit.INSTANCE;
    }
}
