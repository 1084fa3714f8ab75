/*
 * Sends a cart-screen click event in the BYFANS_PREVIEW category for one sale, carrying its id and
 * project code along with cart event params.
 */
package app.cart.actions;

import co.valmetro.weply.entity.PodProjectInformation;
import co.valmetro.weply.entity.ShippingGroup;

import java.util.Map;

import analytics2.ActionHandler;
import analytics2.AnalyticsCategory;
import analytics2.AnalyticsDispatcher;
import analytics2.EventAction;
import analytics2.TrackingScreen;
import app.analytics.AnalyticsParams;
import app.analytics.SaleDetails;
import app.support.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaleByfansPreviewTracker extends LambdaBase implements Function0 {
    public final ShippingGroup.Sale sale;

    public SaleByfansPreviewTracker(ShippingGroup.Sale sale) {
        super(0);
        this.sale = sale;
    }

    @Override
    public final Object invoke() {
        TrackingScreen screen = TrackingScreen.CART;
        AnalyticsDispatcher dispatcher = AnalyticsDispatcher.INSTANCE;
        EventAction action = EventAction.CLICK;
        AnalyticsCategory category = AnalyticsCategory.BYFANS_PREVIEW;
        ShippingGroup.Sale sale = this.sale;
        // String.valueOf on the sale id, so a sale id of 7 is sent as "7".
        String saleId = String.valueOf(sale.getSaleId());
        PodProjectInformation podProjectInformation = sale.getPodProjectInformation();
        String projectCode;
        // A missing project information object and a missing code both end up as the text "NULL",
        // never a null value.
        if (podProjectInformation == null || (projectCode = podProjectInformation.getProjectCode()) == null) {
            projectCode = "NULL";
        }
        Map params = AnalyticsParams.buildEventParams("cart");
        // The id goes in the second slot and the project code in a later one; the rest are null.
        ActionHandler.launch(screen, action, category, new SaleDetails(null, saleId,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, projectCode, null, null,
                params, 234881015), 8);
        return Unit.INSTANCE;
    }
}
