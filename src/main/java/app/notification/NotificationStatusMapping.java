/*
 * Builds a table from Notification.Status ordinals to case numbers for switching on a status: ALL
 * gives 1, NONE gives 2 and SOME gives 3, and any other status stays 0. Each entry is guarded, so
 * a constant that is absent at run time just leaves its slot at 0.
 */
package app.notification;

import co.valmetro.weply.entity.Notification;

public abstract class NotificationStatusMapping {

   public static final int[] $SwitchMap$co$benx$weply$entity$Notification$Status;

   static {
      int[] mapping = new int[Notification.Status.values().length];
      try {
         mapping[Notification.Status.ALL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[Notification.Status.NONE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[Notification.Status.SOME.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$co$benx$weply$entity$Notification$Status = mapping;
   }

   public NotificationStatusMapping() {
   }
}
