/*
 * Adapts a no-argument action into a one-argument Kotlin function that takes a throwable, runs the
 * action and returns Unit.
 */
package app.artist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ErrorCallback extends kotlin.jvm.internal.Lambda implements Function1 {
   public final Function0 action;
   public final int variant;

   public ErrorCallback(Function0 action, int variant) {
      super(1);
      this.variant = variant;
      this.action = action;
   }

   @Override
   public final Object invoke(Object value) {
      // A non-Throwable argument fails this cast before the action runs.
      Throwable error = (Throwable)value;
      // Both branches do the same thing, so the variant does not change the outcome.
      switch(this.variant) {
      case 0:
         this.action.invoke();
         return Unit.INSTANCE;
      default:
         this.action.invoke();
         return Unit.INSTANCE;
      }
   }
}
