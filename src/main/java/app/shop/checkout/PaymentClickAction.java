/*
 * Holds one shared click action per payment-screen control, told apart by the integer kind.
 * Invoking kind 0 to 10 sends a single CLICK event on the PAYMENT screen through trackClick, which
 * picks the category from kind, and returns Unit. Every such event carries the same SaleDetails,
 * with only the payment event parameters set. Kind 11, the membershipOrDefault instance, and any
 * value outside 0 to 10 send nothing and return a fresh MembershipUser instead of Unit. The kind
 * therefore decides both the event category and the type of the returned object, so callers must
 * not assume Unit.
 */
package app.shop.checkout;

import analytics2.ActionHandler;
import analytics2.AnalyticsCategory;
import analytics2.EventAction;
import analytics2.TrackingScreen;
import app.analytics.AnalyticsParams;
import app.analytics.SaleDetails;
import app.support.LambdaBase;
import co.valmetro.weply.entity.MembershipUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaymentClickAction extends LambdaBase implements Function0 {
    /**
     * Each constant is created once when the class loads and then reused; its number is the kind
     * that selects the analytics category in trackClick.
     */
    public static final PaymentClickAction idCardInfo = new PaymentClickAction(0);
    public static final PaymentClickAction agreement = new PaymentClickAction(1);
    public static final PaymentClickAction useAllCash = new PaymentClickAction(2);
    public static final PaymentClickAction changeSender = new PaymentClickAction(3);
    public static final PaymentClickAction requestAuthNumber = new PaymentClickAction(4);
    public static final PaymentClickAction changeAuthNumber = new PaymentClickAction(5);
    public static final PaymentClickAction openAgreement = new PaymentClickAction(6);
    public static final PaymentClickAction changeLocalNumber = new PaymentClickAction(7);
    public static final PaymentClickAction proceedAuth = new PaymentClickAction(8);
    public static final PaymentClickAction plccApply = new PaymentClickAction(9);
    public static final PaymentClickAction plccGuide = new PaymentClickAction(10);
    /**
     * Kind 11 has no tracking branch, so invoke returns a new MembershipUser for it.
     */
    public static final PaymentClickAction membershipOrDefault = new PaymentClickAction(11);
    /**
     * Fixed at construction. Values 0 to 10 map to categories in trackClick; any other value takes
     * the default branch of invoke.
     */
    public final int kind;

    public PaymentClickAction(int i) {
        super(0);
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 to 10 all run trackClick and return Unit; only the default case differs.
        switch (this.kind) {
            case 0:
                trackClick();
                // trackClick switches on kind again, so the category follows the same value that
                // chose this branch.
                return Unit.INSTANCE;
            case 1:
                trackClick();
                return Unit.INSTANCE;
            case 2:
                trackClick();
                return Unit.INSTANCE;
            case 3:
                trackClick();
                return Unit.INSTANCE;
            case 4:
                trackClick();
                return Unit.INSTANCE;
            case 5:
                trackClick();
                return Unit.INSTANCE;
            case 6:
                trackClick();
                return Unit.INSTANCE;
            case 7:
                trackClick();
                return Unit.INSTANCE;
            case 8:
                trackClick();
                return Unit.INSTANCE;
            case 9:
                trackClick();
                return Unit.INSTANCE;
            case 10:
                trackClick();
                return Unit.INSTANCE;
            default:
                // Reached for kind 11 and for negative or larger values. A new MembershipUser is
                // built on every call and no event is sent.
                return new MembershipUser();
        }
    }

    /**
     * Sends the CLICK event for the current kind. The eleven branches differ only in the
     * AnalyticsCategory. Each builds a new SaleDetails whose only set field is the payment event
     * parameter map, with the same trailing constant and the same final argument to launch.
     */
    public final void trackClick() {
        switch (this.kind) {
            // Kind 0, the idCardInfo instance, reports FC_ID_CARD_INFO.
            case 0:
                ActionHandler.launch(
                        TrackingScreen.PAYMENT,
                        EventAction.CLICK,
                        AnalyticsCategory.FC_ID_CARD_INFO,
                        new SaleDetails(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, AnalyticsParams.buildEventParams("payment"), 268435455),
                        8);
                return;
            // Kind 1, the agreement instance, reports AGREEMENT with the same payload.
            case 1:
                ActionHandler.launch(
                        TrackingScreen.PAYMENT,
                        EventAction.CLICK,
                        AnalyticsCategory.AGREEMENT,
                        new SaleDetails(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, AnalyticsParams.buildEventParams("payment"), 268435455),
                        8);
                return;
            // Kind 2, useAllCash, reports USE_ALL_CASH with the same payload.
            case 2:
                ActionHandler.launch(
                        TrackingScreen.PAYMENT,
                        EventAction.CLICK,
                        AnalyticsCategory.USE_ALL_CASH,
                        new SaleDetails(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, AnalyticsParams.buildEventParams("payment"), 268435455),
                        8);
                return;
            // Kind 3, changeSender, reports CHANGE_SENDER.
            case 3:
                ActionHandler.launch(
                        TrackingScreen.PAYMENT,
                        EventAction.CLICK,
                        AnalyticsCategory.CHANGE_SENDER,
                        new SaleDetails(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, AnalyticsParams.buildEventParams("payment"), 268435455),
                        8);
                return;
            // Kind 4, requestAuthNumber, reports REQUEST_AUTH_NUMBER.
            case 4:
                ActionHandler.launch(
                        TrackingScreen.PAYMENT,
                        EventAction.CLICK,
                        AnalyticsCategory.REQUEST_AUTH_NUMBER,
                        new SaleDetails(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, AnalyticsParams.buildEventParams("payment"), 268435455),
                        8);
                return;
            // Kind 5, changeAuthNumber, reports CHANGE_AUTH_NUMBER.
            case 5:
                ActionHandler.launch(
                        TrackingScreen.PAYMENT,
                        EventAction.CLICK,
                        AnalyticsCategory.CHANGE_AUTH_NUMBER,
                        new SaleDetails(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, AnalyticsParams.buildEventParams("payment"), 268435455),
                        8);
                return;
            // Kind 6, openAgreement, reports OPEN_AGREEMENT.
            case 6:
                ActionHandler.launch(
                        TrackingScreen.PAYMENT,
                        EventAction.CLICK,
                        AnalyticsCategory.OPEN_AGREEMENT,
                        new SaleDetails(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, AnalyticsParams.buildEventParams("payment"), 268435455),
                        8);
                return;
            // Kind 7, changeLocalNumber, reports CHANGE_LOCAL_NUMBER.
            case 7:
                ActionHandler.launch(
                        TrackingScreen.PAYMENT,
                        EventAction.CLICK,
                        AnalyticsCategory.CHANGE_LOCAL_NUMBER,
                        new SaleDetails(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, AnalyticsParams.buildEventParams("payment"), 268435455),
                        8);
                return;
            // Kind 8, proceedAuth, reports PROCEED_AUTH.
            case 8:
                ActionHandler.launch(
                        TrackingScreen.PAYMENT,
                        EventAction.CLICK,
                        AnalyticsCategory.PROCEED_AUTH,
                        new SaleDetails(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, AnalyticsParams.buildEventParams("payment"), 268435455),
                        8);
                return;
            // Kind 9, plccApply, reports PLCC_APPLY.
            case 9:
                ActionHandler.launch(
                        TrackingScreen.PAYMENT,
                        EventAction.CLICK,
                        AnalyticsCategory.PLCC_APPLY,
                        new SaleDetails(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, AnalyticsParams.buildEventParams("payment"), 268435455),
                        8);
                return;
            // Kind 10, plccGuide, lands here. invoke never passes any other value, but a direct
            // trackClick call with any kind outside 0 to 9 also reports PLCC_GUIDE.
            default:
                ActionHandler.launch(
                        TrackingScreen.PAYMENT,
                        EventAction.CLICK,
                        AnalyticsCategory.PLCC_GUIDE,
                        new SaleDetails(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, AnalyticsParams.buildEventParams("payment"), 268435455),
                        8);
                return;
        }
    }
}
