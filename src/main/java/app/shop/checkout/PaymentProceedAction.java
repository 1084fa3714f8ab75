/*
 * Reports the proceed click on the payment screen. It gathers the sale stock id of every sale in
 * the order and joins them with commas. It then sends them with the payment method name and a card
 * flag in one CLICK event under PROCEED. Returns Unit and changes no state.
 */
package app.shop.checkout;

import analytics2.ActionHandler;
import analytics2.AnalyticsCategory;
import analytics2.EventAction;
import analytics2.TrackingScreen;
import app.analytics.AnalyticsParams;
import app.analytics.SaleDetails;
import app.support.LambdaBase;
import co.valmetro.weply.entity.OrderCheckout;
import co.valmetro.weply.entity.PaymentMethod;
import co.valmetro.weply.entity.EvleraCard;

import java.util.ArrayList;
import java.util.Iterator;

import collections.CollectionUtils;
import collections.IterableUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaymentProceedAction extends LambdaBase implements Function0 {
    public final OrderCheckout checkout;
    public final PaymentMethod method;
    public final EvleraCard.CardInformation cardInformation;

    public PaymentProceedAction(OrderCheckout orderCheckout, PaymentMethod paymentMethod, EvleraCard.CardInformation cardInformation) {
        super(0);
        this.checkout = orderCheckout;
        this.method = paymentMethod;
        this.cardInformation = cardInformation;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids keep sale-list order, so sales with stock ids 101 and 205 yield the string
        // "101,205".
        Iterable iterable = (Iterable) this.checkout.getSaleList();
        // Capacity comes from IterableUtils.collectionSizeOrDefault; it affects allocation only,
        // not the collected ids.
        ArrayList arrayList = new ArrayList(IterableUtils.collectionSizeOrDefault(iterable));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(Long.valueOf(((OrderCheckout.Sale) it.next()).getOption().getSaleStockId()));
        }
        // The card flag is "favorite" only when card information exists and is marked favorite. A
        // null card or a non-favorite card sends the literal text "NULL", not a null value. A null
        // method throws at name().
        ActionHandler.launch(
                TrackingScreen.PAYMENT,
                EventAction.CLICK,
                AnalyticsCategory.PROCEED,
                new SaleDetails(null, null, CollectionUtils.joinToString(arrayList, ",", null, null, null, 62), null, null, null, null, null, null, null, null, null, null, null, null, null, this.method.name(), null, (this.cardInformation == null || !this.cardInformation.isFavorite()) ? "NULL" : "favorite", null, null, null, null, null, null, null, AnalyticsParams.buildEventParams("payment"), 267124719),
                8);
        return Unit.INSTANCE;
    }
}
