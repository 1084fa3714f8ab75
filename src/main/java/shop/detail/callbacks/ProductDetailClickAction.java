/*
 * Function0 that logs one click analytics event chosen by eventType. invoke only delegates to
 * trackEvent, which picks the screen, category and event-params name for that type. trackEvent
 * turns productId, the sale's id, the optional trackingInfo flags, position and category names
 * into strings, using "NULL" for missing values, and hands them as a SaleDetails to
 * ActionHandler.launch$default. Types 0 to 4 map to purchase, design-merch, go-to-cart pop-up,
 * design-merch on the option screen and cart; any other value logs a share click.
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

import co.valmetro.weply.entity.PostConditionInformation;
import co.valmetro.weply.entity.SaleDetail;

import format.ValueFormatter;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductDetailClickAction extends LambdaBase implements Function0 {

    // Selects which click event is tracked.
    public final int eventType;

    public final long productId;

    public final SaleDetail saleDetail;

    public final AnalyticsSaleProperty trackingInfo;

    /**
     * The last argument becomes eventType; values outside 0 to 4 are accepted and fall through to
     * the share event. saleDetail must be non-null because every branch reads its id and
     * digital-ticket flag.
     */
    public ProductDetailClickAction(final long productId, final SaleDetail saleDetail, final AnalyticsSaleProperty trackingInfo, final int n) { super(0); this.eventType = n; this.productId = productId; this.saleDetail = saleDetail; this.trackingInfo = trackingInfo; }

    @Override
    public final Object invoke() {
        // Every case, including default, makes the same trackEvent call, so the event choice
        // happens entirely in trackEvent's own switch on eventType.
        switch (this.eventType) {
            default: {
                // Returns Unit after tracking so the action satisfies Function0's Object result.
                this.trackEvent();
                return Unit.INSTANCE;
            }
            case 4: {
                this.trackEvent();
                return Unit.INSTANCE;
            }
            case 3: {
                this.trackEvent();
                return Unit.INSTANCE;
            }
            case 2: {
                this.trackEvent();
                return Unit.INSTANCE;
            }
            case 1: {
                this.trackEvent();
                return Unit.INSTANCE;
            }
            case 0: {
                this.trackEvent();
                return Unit.INSTANCE;
            }

        }
    }

    /**
     * Public, so it can also be called directly without going through invoke. Each call makes
     * exactly one launch$default call and keeps no state between calls.
     */
    public final void trackEvent() {
        switch (this.eventType) {
            // Type 0: purchase click on product detail. This is the only branch that also reports
            // the sale's post-condition button title.
            case 0: {
                final TrackingScreen screen = TrackingScreen.PRODUCT_DETAIL;
                final EventAction click = EventAction.CLICK;
                final AnalyticsCategory category = AnalyticsCategory.PURCHASE;
                // productId is sent as a decimal string; for example, 42L becomes "42".
                final String productIdText = String.valueOf(this.productId);
                final String saleId = String.valueOf(this.saleDetail.getId());
                final AnalyticsSaleProperty trackingInfo = this.trackingInfo;
                // Each trackingInfo flag is formatted by ValueFormatter when trackingInfo exists
                // and replaced by the literal "NULL" otherwise, so a missing trackingInfo never
                // throws here.
                final String isPreOrder = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isPreOrder) : "NULL";
                final String isGift = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isGift) : "NULL";
                final String isMembershipOnly = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isMembershipOnly) : "NULL";
                final String isOnSitePickup = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isOnSitePickup) : "NULL";
                // isDigitalTicket is read from saleDetail, not trackingInfo, so it is formatted
                // even when trackingInfo is null.
                final String isDigitalTicket = ValueFormatter.format(this.saleDetail.isDigitalTicket());
                final String isExclusive = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isExclusive) : "NULL";
                String position;
                if (trackingInfo != null) {
                    final Number index = trackingInfo.position;
                    // The zero-based index is shifted to one-based: index 0 reports "1" and index
                    // 2 reports "3". intValue truncates a fractional Number, and an index of
                    // Integer.MAX_VALUE wraps to a negative value.
                    if (index == null || (position = Integer.valueOf(index.intValue() + 1).toString()) == null) {
                        position = "NULL";
                    }
                }
                else {
                    // No trackingInfo means no position, which is reported as "NULL".
                    position = "NULL";
                }
                String categoryName;
                // The assignment inside the condition reads the name once; a null trackingInfo or
                // a null name both give "NULL".
                if (trackingInfo == null || (categoryName = trackingInfo.categoryName) == null) {
                    categoryName = "NULL";
                }
                String subCategoryName;
                if (trackingInfo == null || (subCategoryName = trackingInfo.subCategoryName) == null) {
                    subCategoryName = "NULL";
                }
                // The post-condition block is optional; without it, or without a button title, the
                // title is sent as "NULL".
                final PostConditionInformation postConditionInformation = this.saleDetail.getPostConditionInformation();
                String buttonTitle;
                if (postConditionInformation == null || (buttonTitle = postConditionInformation.getButtonTitle()) == null) {
                    buttonTitle = "NULL";
                }
                // Event params are built under the "product_detail" name, matching the screen.
                final Map eventParams = AnalyticsParams.buildEventParams("product_detail");
                // The fifth slot, which the artist-home click fills with sale status, is null
                // here. buttonTitle goes in the seventeenth SaleDetails slot, which the other
                // branches leave null.
                ActionHandler.launch$default(screen, click, category, new SaleDetails(productIdText, saleId, null, null, null, isPreOrder, isGift, isMembershipOnly, isOnSitePickup, isDigitalTicket, isExclusive, categoryName, subCategoryName, position, null, null, buttonTitle, null, null, null, null, null, null, null, null, null, eventParams, 268107894), 8);
                break;
            }
            // Type 1: design-merch click on the product detail screen; same fields as type 0 minus
            // the button title.
            case 1: {
                final TrackingScreen screen = TrackingScreen.PRODUCT_DETAIL;
                final EventAction click = EventAction.CLICK;
                // Only the category differs from the cart (4) and share (default) branches, which
                // use the same screen and params name.
                final AnalyticsCategory category = AnalyticsCategory.DESIGN_MERCH;
                final String productIdText = String.valueOf(this.productId);
                final String saleId = String.valueOf(this.saleDetail.getId());
                final AnalyticsSaleProperty trackingInfo = this.trackingInfo;
                // Flags fall back to "NULL" without trackingInfo, as in type 0.
                final String isPreOrder = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isPreOrder) : "NULL";
                final String isGift = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isGift) : "NULL";
                final String isMembershipOnly = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isMembershipOnly) : "NULL";
                final String isOnSitePickup = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isOnSitePickup) : "NULL";
                final String isDigitalTicket = ValueFormatter.format(this.saleDetail.isDigitalTicket());
                final String isExclusive = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isExclusive) : "NULL";
                String position;
                if (trackingInfo != null) {
                    final Number index = trackingInfo.position;
                    // One-based position again; for example, a stored index of 5 is sent as "6".
                    if (index == null || (position = Integer.valueOf(index.intValue() + 1).toString()) == null) {
                        position = "NULL";
                    }
                }
                else {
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
                // The params name "product_detail" matches the PRODUCT_DETAIL screen chosen above.
                final Map eventParams = AnalyticsParams.buildEventParams("product_detail");
                // Uses the same trailing arguments as types 2, 3 and 4 and the default, so these
                // five events share one SaleDetails layout.
                ActionHandler.launch$default(screen, click, category, new SaleDetails(productIdText, saleId, null, null, null, isPreOrder, isGift, isMembershipOnly, isOnSitePickup, isDigitalTicket, isExclusive, categoryName, subCategoryName, position, null, null, null, null, null, null, null, null, null, null, null, null, eventParams, 268370038), 8);
                break;
            }
            // Type 2: go-to-cart pop-up click, logged on the option/quantity selection screen
            // instead of product detail.
            case 2: {
                // Paired with the "select_option_quantity" params name built below, unlike the
                // product detail branches.
                final TrackingScreen screen = TrackingScreen.SELECT_OPTION_QUANTITY;
                final EventAction click = EventAction.CLICK;
                final AnalyticsCategory category = AnalyticsCategory.POP_UP_GO_TO_CART;
                final String productIdText = String.valueOf(this.productId);
                final String saleId = String.valueOf(this.saleDetail.getId());
                final AnalyticsSaleProperty trackingInfo = this.trackingInfo;
                // A missing trackingInfo gives "NULL" for every flag except isDigitalTicket.
                final String isPreOrder = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isPreOrder) : "NULL";
                final String isGift = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isGift) : "NULL";
                final String isMembershipOnly = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isMembershipOnly) : "NULL";
                final String isOnSitePickup = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isOnSitePickup) : "NULL";
                final String isDigitalTicket = ValueFormatter.format(this.saleDetail.isDigitalTicket());
                final String isExclusive = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isExclusive) : "NULL";
                String position;
                if (trackingInfo != null) {
                    final Number index = trackingInfo.position;
                    // Position is the stored index plus one, so 0 gives "1"; a null index gives
                    // "NULL".
                    if (index == null || (position = Integer.valueOf(index.intValue() + 1).toString()) == null) {
                        position = "NULL";
                    }
                }
                else {
                    position = "NULL";
                }
                String categoryName;
                // Category and subcategory names are sent as stored, or as "NULL" when absent.
                if (trackingInfo == null || (categoryName = trackingInfo.categoryName) == null) {
                    categoryName = "NULL";
                }
                String subCategoryName;
                if (trackingInfo == null || (subCategoryName = trackingInfo.subCategoryName) == null) {
                    subCategoryName = "NULL";
                }
                // Uses "select_option_quantity" rather than "product_detail", matching the screen
                // chosen for this type.
                final Map eventParams = AnalyticsParams.buildEventParams("select_option_quantity");
                // The field layout is identical to type 1; only the screen, category and params
                // name differ.
                ActionHandler.launch$default(screen, click, category, new SaleDetails(productIdText, saleId, null, null, null, isPreOrder, isGift, isMembershipOnly, isOnSitePickup, isDigitalTicket, isExclusive, categoryName, subCategoryName, position, null, null, null, null, null, null, null, null, null, null, null, null, eventParams, 268370038), 8);
                break;
            }
            // Type 3: design-merch click on the option/quantity screen. The category matches type
            // 1, and only the screen and params name tell them apart.
            case 3: {
                final TrackingScreen screen = TrackingScreen.SELECT_OPTION_QUANTITY;
                final EventAction click = EventAction.CLICK;
                // Same category as type 1; the SELECT_OPTION_QUANTITY screen above is what
                // distinguishes the two events.
                final AnalyticsCategory category = AnalyticsCategory.DESIGN_MERCH;
                final String productIdText = String.valueOf(this.productId);
                final String saleId = String.valueOf(this.saleDetail.getId());
                final AnalyticsSaleProperty trackingInfo = this.trackingInfo;
                // Flags are formatted by ValueFormatter, or set to "NULL" when trackingInfo is
                // null.
                final String isPreOrder = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isPreOrder) : "NULL";
                final String isGift = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isGift) : "NULL";
                final String isMembershipOnly = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isMembershipOnly) : "NULL";
                final String isOnSitePickup = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isOnSitePickup) : "NULL";
                final String isDigitalTicket = ValueFormatter.format(this.saleDetail.isDigitalTicket());
                final String isExclusive = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isExclusive) : "NULL";
                String position;
                if (trackingInfo != null) {
                    final Number index = trackingInfo.position;
                    // A stored index of 9 is sent as "10"; null gives "NULL".
                    if (index == null || (position = Integer.valueOf(index.intValue() + 1).toString()) == null) {
                        position = "NULL";
                    }
                }
                else {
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
                // The params name follows the option/quantity screen, as in type 2.
                final Map eventParams = AnalyticsParams.buildEventParams("select_option_quantity");
                // Sends the same SaleDetails layout as types 1, 2 and 4, with no status or button
                // title.
                ActionHandler.launch$default(screen, click, category, new SaleDetails(productIdText, saleId, null, null, null, isPreOrder, isGift, isMembershipOnly, isOnSitePickup, isDigitalTicket, isExclusive, categoryName, subCategoryName, position, null, null, null, null, null, null, null, null, null, null, null, null, eventParams, 268370038), 8);
                break;
            }
            // Type 4: cart click on the product detail screen.
            case 4: {
                final TrackingScreen screen = TrackingScreen.PRODUCT_DETAIL;
                final EventAction click = EventAction.CLICK;
                // CART differs from type 2's POP_UP_GO_TO_CART, which is logged on the option
                // screen instead.
                final AnalyticsCategory category = AnalyticsCategory.CART;
                final String productIdText = String.valueOf(this.productId);
                final String saleId = String.valueOf(this.saleDetail.getId());
                final AnalyticsSaleProperty trackingInfo = this.trackingInfo;
                // Without trackingInfo, every flag here becomes "NULL".
                final String isPreOrder = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isPreOrder) : "NULL";
                final String isGift = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isGift) : "NULL";
                final String isMembershipOnly = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isMembershipOnly) : "NULL";
                final String isOnSitePickup = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isOnSitePickup) : "NULL";
                final String isDigitalTicket = ValueFormatter.format(this.saleDetail.isDigitalTicket());
                final String isExclusive = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isExclusive) : "NULL";
                String position;
                if (trackingInfo != null) {
                    final Number index = trackingInfo.position;
                    // One-based: an index of 1 is reported as "2".
                    if (index == null || (position = Integer.valueOf(index.intValue() + 1).toString()) == null) {
                        position = "NULL";
                    }
                }
                else {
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
                // Params are named "product_detail", like types 0 and 1 and the default share
                // event.
                final Map eventParams = AnalyticsParams.buildEventParams("product_detail");
                // No status, selected ids or button title are sent for this event.
                ActionHandler.launch$default(screen, click, category, new SaleDetails(productIdText, saleId, null, null, null, isPreOrder, isGift, isMembershipOnly, isOnSitePickup, isDigitalTicket, isExclusive, categoryName, subCategoryName, position, null, null, null, null, null, null, null, null, null, null, null, null, eventParams, 268370038), 8);
                break;
            }
            // Any eventType outside 0 to 4, such as 5 or -1, logs a share click on product detail.
            default: {
                final TrackingScreen screen = TrackingScreen.PRODUCT_DETAIL;
                final EventAction click = EventAction.CLICK;
                // SHARE is only reachable through this default branch.
                final AnalyticsCategory category = AnalyticsCategory.SHARE;
                final String productIdText = String.valueOf(this.productId);
                final String saleId = String.valueOf(this.saleDetail.getId());
                final AnalyticsSaleProperty trackingInfo = this.trackingInfo;
                // Flags use the same "NULL" fallback when trackingInfo is null.
                final String isPreOrder = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isPreOrder) : "NULL";
                final String isGift = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isGift) : "NULL";
                final String isMembershipOnly = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isMembershipOnly) : "NULL";
                final String isOnSitePickup = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isOnSitePickup) : "NULL";
                final String isDigitalTicket = ValueFormatter.format(this.saleDetail.isDigitalTicket());
                final String isExclusive = (trackingInfo != null) ? ValueFormatter.format(trackingInfo.isExclusive) : "NULL";
                String position;
                if (trackingInfo != null) {
                    final Number index = trackingInfo.position;
                    // Reported as the index plus one, so 3 becomes "4".
                    if (index == null || (position = Integer.valueOf(index.intValue() + 1).toString()) == null) {
                        position = "NULL";
                    }
                }
                else {
                    position = "NULL";
                }
                String categoryName;
                // A null trackingInfo or a null name gives "NULL", for both category levels.
                if (trackingInfo == null || (categoryName = trackingInfo.categoryName) == null) {
                    categoryName = "NULL";
                }
                String subCategoryName;
                if (trackingInfo == null || (subCategoryName = trackingInfo.subCategoryName) == null) {
                    subCategoryName = "NULL";
                }
                // Params are named "product_detail", matching the screen.
                final Map eventParams = AnalyticsParams.buildEventParams("product_detail");
                // Same layout as types 1 to 4; the call fires once, then break leaves the switch.
                ActionHandler.launch$default(screen, click, category, new SaleDetails(productIdText, saleId, null, null, null, isPreOrder, isGift, isMembershipOnly, isOnSitePickup, isDigitalTicket, isExclusive, categoryName, subCategoryName, position, null, null, null, null, null, null, null, null, null, null, null, null, eventParams, 268370038), 8);
                break;
            }
        }
    }
}
