/*
 * Records one of three purchase-flow clicks, chosen by variant, when invoke runs. The first
 * constructor takes an option list and a caller-chosen variant; the second takes a String and
 * fixes variant to 2. invoke hands every variant to track, which switches on variant again.
 * Variants 0 and 1 report ADD_CART and PURCHASE on SELECT_OPTION_QUANTITY with the options joined
 * by commas, and any other value reports PURCHASE on PRODUCT_DETAIL carrying the String. In every
 * branch, absent values become the text NULL before a SaleDetails is dispatched through
 * ActionHandler.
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
import collections.CollectionUtils;
import formatting.AnalyticsValues;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaleOptionTracker extends LambdaBase implements Function0 {
    // 0: add to cart from the option sheet, 1: purchase from the option sheet, other: purchase from the product detail
    public final int variant;
    public final long saleId;
    public final SaleDetail saleDetail;
    public final AnalyticsSaleProperty optionInfo;
    /**
     * Holds the option List for variants 0 and 1 and a String for any other variant; track casts
     * it to the type its branch expects.
     */
    public final Object extra;

    /**
     * Only variants 0 and 1 read extra as a List; any other value sends track to the branch that
     * casts extra to String, so callers of this constructor pass 0 or 1.
     */
    public SaleOptionTracker(long saleId, SaleDetail saleDetail, ArrayList optionList, AnalyticsSaleProperty optionInfo, int variant) {
        super(0);
        this.variant = variant;
        this.saleId = saleId;
        this.saleDetail = saleDetail;
        this.extra = optionList;
        this.optionInfo = optionInfo;
    }

    /**
     * Fixes variant at 2, so track always takes its default branch and reads extra as a String,
     * which may be null.
     */
    public SaleOptionTracker(long saleId, SaleDetail saleDetail, AnalyticsSaleProperty optionInfo, String extra) {
        super(0);
        this.variant = 2;
        this.saleId = saleId;
        this.saleDetail = saleDetail;
        this.optionInfo = optionInfo;
        this.extra = extra;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every case calls the same track and returns Unit; the real branching happens inside
        // track on the same final variant.
        switch (this.variant) {
            case 0:
                track();
                return Unit.INSTANCE;
            case 1:
                track();
                return Unit.INSTANCE;
            default:
                track();
                return Unit.INSTANCE;
        }
    }

    /**
     * Copies the fields to locals, then builds one event per call; saleDetail must be non-null in
     * all three branches, because getId and isDigitalTicket are called on it unchecked.
     */
    public final void track() {
        int variant = this.variant;
        Object extra = this.extra;
        AnalyticsSaleProperty optionInfo = this.optionInfo;
        SaleDetail saleDetail = this.saleDetail;
        long saleId = this.saleId;
        switch (variant) {
            case 0: {
                // Variant 0 is a CLICK filed as ADD_CART on the option-quantity screen.
                TrackingScreen trackingScreen = TrackingScreen.SELECT_OPTION_QUANTITY;
                AnalyticsDispatcher analyticsDispatcher = AnalyticsDispatcher.INSTANCE;
                AnalyticsCategory analyticsCategory = AnalyticsCategory.ADD_CART;
                String saleIdText = String.valueOf(saleId);
                String detailIdText = String.valueOf(saleDetail.getId());
                // Requires extra to be a List or null; a null list is sent as NULL.
                List optionList = (List) extra;
                String joinedOptions;
                // A non-null list is joined with a comma separator into one string, so two options
                // travel as a single comma-separated value.
                if (optionList == null || (joinedOptions = CollectionUtils.joinToString$default((Iterable) optionList, ",", null, null, null, 62)) == null) {
                    joinedOptions = "NULL";
                }
                // Flags come from optionInfo when present, and are otherwise the text NULL; the
                // digital-ticket flag depends only on saleDetail.
                String preOrder = optionInfo != null ? AnalyticsValues.asString(optionInfo.isPreOrder) : "NULL";
                String gift = optionInfo != null ? AnalyticsValues.asString(optionInfo.isGift) : "NULL";
                String membershipOnly = optionInfo != null ? AnalyticsValues.asString(optionInfo.isMembershipOnly) : "NULL";
                String onSitePickup = optionInfo != null ? AnalyticsValues.asString(optionInfo.isOnSitePickup) : "NULL";
                String digitalTicket = AnalyticsValues.asString(saleDetail.isDigitalTicket());
                String exclusive = optionInfo != null ? AnalyticsValues.asString(optionInfo.isExclusive) : "NULL";
                String position;
                // The stored position is sent plus one, so an index of 2 becomes 3; no optionInfo
                // or no index gives NULL.
                if (optionInfo != null) {
                    Integer index = optionInfo.position;
                    if (index == null || (position = Integer.valueOf(index.intValue() + 1).toString()) == null) {
                        position = "NULL";
                    }
                } else {
                    position = "NULL";
                }
                String categoryName;
                // The short-circuit means a null optionInfo skips the field read, and a null name
                // also falls back to NULL.
                if (optionInfo == null || (categoryName = optionInfo.categoryName) == null) {
                    categoryName = "NULL";
                }
                String subCategoryName;
                if (optionInfo == null || (subCategoryName = optionInfo.subCategoryName) == null) {
                    subCategoryName = "NULL";
                }
                Map<String, String> eventParams = AnalyticsParams.buildEventParams("select_option_quantity");
                // The joined options go in the third slot and the position in the fourteenth; the
                // status slot stays null, unlike in the popup trackers.
                ActionHandler.launch$default(trackingScreen, EventAction.CLICK, analyticsCategory,
                        new SaleDetails(saleIdText, detailIdText, joinedOptions, null, null, preOrder, gift, membershipOnly, onSitePickup, digitalTicket, exclusive, categoryName, subCategoryName, position, null, null, null, null,
                        null, null, null, null, null, null, null, null, eventParams, 268370022), 8);
                return;
            }
            case 1: {
                // Variant 1 matches variant 0 field for field, including the
                // select_option_quantity params; only the category differs, PURCHASE instead of
                // ADD_CART.
                TrackingScreen trackingScreen = TrackingScreen.SELECT_OPTION_QUANTITY;
                AnalyticsDispatcher analyticsDispatcher = AnalyticsDispatcher.INSTANCE;
                AnalyticsCategory analyticsCategory = AnalyticsCategory.PURCHASE;
                String saleIdText = String.valueOf(saleId);
                String detailIdText = String.valueOf(saleDetail.getId());
                List optionList = (List) extra;
                String joinedOptions;
                if (optionList == null || (joinedOptions = CollectionUtils.joinToString$default((Iterable) optionList, ",", null, null, null, 62)) == null) {
                    joinedOptions = "NULL";
                }
                String preOrder = optionInfo != null ? AnalyticsValues.asString(optionInfo.isPreOrder) : "NULL";
                String gift = optionInfo != null ? AnalyticsValues.asString(optionInfo.isGift) : "NULL";
                String membershipOnly = optionInfo != null ? AnalyticsValues.asString(optionInfo.isMembershipOnly) : "NULL";
                String onSitePickup = optionInfo != null ? AnalyticsValues.asString(optionInfo.isOnSitePickup) : "NULL";
                String digitalTicket = AnalyticsValues.asString(saleDetail.isDigitalTicket());
                String exclusive = optionInfo != null ? AnalyticsValues.asString(optionInfo.isExclusive) : "NULL";
                String position;
                if (optionInfo != null) {
                    Integer index = optionInfo.position;
                    // Applies the same plus-one shift as variant 0, so a stored 0 is reported as
                    // 1.
                    if (index == null || (position = Integer.valueOf(index.intValue() + 1).toString()) == null) {
                        position = "NULL";
                    }
                } else {
                    position = "NULL";
                }
                String categoryName;
                if (optionInfo == null || (categoryName = optionInfo.categoryName) == null) {
                    categoryName = "NULL";
                }
                String subCategoryName;
                if (optionInfo == null || (subCategoryName = optionInfo.subCategoryName) == null) {
                    subCategoryName = "NULL";
                }
                Map<String, String> eventParams = AnalyticsParams.buildEventParams("select_option_quantity");
                ActionHandler.launch$default(trackingScreen, EventAction.CLICK, analyticsCategory,
                        new SaleDetails(saleIdText, detailIdText, joinedOptions, null, null, preOrder, gift, membershipOnly, onSitePickup, digitalTicket, exclusive, categoryName, subCategoryName, position, null, null, null, null,
                        null, null, null, null, null, null, null, null, eventParams, 268370022), 8);
                return;
            }
            default: {
                // Any variant other than 0 and 1 is a PURCHASE click on PRODUCT_DETAIL with no
                // option list.
                TrackingScreen trackingScreen = TrackingScreen.PRODUCT_DETAIL;
                AnalyticsDispatcher analyticsDispatcher = AnalyticsDispatcher.INSTANCE;
                AnalyticsCategory analyticsCategory = AnalyticsCategory.PURCHASE;
                String saleIdText = String.valueOf(saleId);
                String detailIdText = String.valueOf(saleDetail.getId());
                String preOrder = optionInfo != null ? AnalyticsValues.asString(optionInfo.isPreOrder) : "NULL";
                String gift = optionInfo != null ? AnalyticsValues.asString(optionInfo.isGift) : "NULL";
                String membershipOnly = optionInfo != null ? AnalyticsValues.asString(optionInfo.isMembershipOnly) : "NULL";
                String onSitePickup = optionInfo != null ? AnalyticsValues.asString(optionInfo.isOnSitePickup) : "NULL";
                String digitalTicket = AnalyticsValues.asString(saleDetail.isDigitalTicket());
                String exclusive = optionInfo != null ? AnalyticsValues.asString(optionInfo.isExclusive) : "NULL";
                Integer index;
                String position;
                // One chained condition does the null checks of the earlier branches: a missing
                // optionInfo or index gives NULL, and a stored 0 gives 1.
                if (optionInfo == null || (index = optionInfo.position) == null || (position = Integer.valueOf(index.intValue() + 1).toString()) == null) {
                    position = "NULL";
                }
                String categoryName;
                if (optionInfo == null || (categoryName = optionInfo.categoryName) == null) {
                    categoryName = "NULL";
                }
                String subCategoryName;
                if (optionInfo == null || (subCategoryName = optionInfo.subCategoryName) == null) {
                    subCategoryName = "NULL";
                }
                // Requires extra to be a String or null; a null becomes the text NULL.
                String extraText = (String) extra;
                String extraValue = extraText == null ? "NULL" : extraText;
                Map<String, String> eventParams = AnalyticsParams.buildEventParams("product_detail");
                // extraValue goes in the seventeenth slot and the options slot stays null; the
                // event params use product_detail rather than select_option_quantity.
                ActionHandler.launch$default(trackingScreen, EventAction.CLICK, analyticsCategory,
                        new SaleDetails(saleIdText, detailIdText, null, null, null, preOrder, gift, membershipOnly, onSitePickup, digitalTicket, exclusive, categoryName, subCategoryName, position, null, null, extraValue,
                        null, null, null, null, null, null, null, null, null, eventParams, 268107894), 8);
                return;
            }
        }
    }
}
