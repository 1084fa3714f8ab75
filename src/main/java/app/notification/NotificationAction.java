/*
 * Kotlin no-argument function that works on one list of items according to its variant. Through
 * perform, variant 0 stores the list in the analytics dispatcher and variant 1 logs a payment view
 * event listing the items. invoke calls perform for variants 0 and 1 and returns Unit. Any other
 * variant makes invoke return the list itself without side effects, so perform's branch for other
 * variants is reached only when perform is called directly.
 */
package app.notification;

import analytics2.ActionHandler;
import analytics2.AnalyticsDispatcher;
import analytics2.EventAction;
import analytics2.TrackingScreen;

import app.analytics.AnalyticsParams;
import app.analytics.SaleDetails;
import app.shop.checkout.CheckoutFunctions;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NotificationAction extends Lambda implements Function0 {
   /**
    * Chosen at construction and never changed; it picks the branch in both perform and invoke.
    */
   public final int variant;
   public final List items;

   public NotificationAction(int variant, List items) {
      super(0);
      this.variant = variant;
      this.items = items;
   }

   /**
    * Variant 0 hands the items to the dispatcher. Any other variant, including 1, launches a
    * PAYMENT VIEW event with the items joined with a "," separator through
    * STOCK_IDS_FORMATTER.
    */
   public final void perform() {
      int variant = this.variant;
      List items = this.items;
      switch(variant) {
      case 0:
         AnalyticsDispatcher.INSTANCE.setItems(items);
         return;
      default:
         TrackingScreen screen = TrackingScreen.PAYMENT;
         AnalyticsDispatcher dispatcher = AnalyticsDispatcher.INSTANCE;
         // The limit of -1 means the list is never cut short, so the "..." marker never appears;
         // for two items each is formatted and they are joined as "first,second" with no prefix or
         // suffix.
         ActionHandler.launch(screen, EventAction.VIEW, null, new SaleDetails(null, null, CollectionsKt.joinToString((Iterable)items, ",", "", "", -1, "...", (kotlin.jvm.functions.Function1) CheckoutFunctions.Companion.getSTOCK_IDS_FORMATTER()), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, AnalyticsParams.buildEventParams("payment"), 268435439), 8);
         return;
      }
   }

   @Override
   public final Object invoke() {
      int variant = this.variant;
      List items = this.items;
      Object result;
      switch(variant) {
      case 0:
         this.perform();
         result = Unit.INSTANCE;
         break;
      case 1:
         this.perform();
         result = Unit.INSTANCE;
         break;
      default:
         // This branch returns the list rather than Unit.
         result = items;
      }

      return result;
   }
}
