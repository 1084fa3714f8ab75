/*
 * Holds a position and a target and makes one position-based call on that target when run. The
 * type decides how the target is cast.
 */
package app.pager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.gms.common.api.internal.m0_2;

public final class ActionRunnable implements Runnable {
   // selects which action run() performs on target
   public final int type;
   public final Object target;
   public final int position;

   /**
    * Sets type 0, so run smoothly scrolls this list to the position.
    */
   public ActionRunnable(PagerRecyclerView recyclerView, int position) {
      this.type = 0;
      this.position = position;
      this.target = recyclerView;
   }

   public ActionRunnable(int position, int type, Object target) {
      this.type = type;
      this.target = target;
      this.position = position;
   }

   @Override
   public final void run() {
      int type = this.type;
      int position = this.position;
      Object target = this.target;
      // A target whose class does not match its type throws ClassCastException here; type 1 calls
      // cancel on the service's field f, and type 2 calls j on the target, each with the position.
      switch(type) {
      case 0:
         ((RecyclerView)target).smoothScrollToPosition(position);
         return;
      case 1:
         ((SystemForegroundService)target).f.cancel(position);
         break;
      case 2:
         ((m0_2)target).j(position);
         return;
      // Any type other than 0 to 2 lands here, for example 7, and scrolls the target's field v.
      default:
         ((com.google.android.material.datepicker.k_2)target).v.smoothScrollToPosition(position);
         return;
      }
   }
}
