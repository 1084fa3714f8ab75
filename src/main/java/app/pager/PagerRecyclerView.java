/*
 * The RecyclerView inside a ViewPager2. It ignores touches while the pager's flag s is false and
 * stamps every accessibility event with the pager's current item before letting the pager's
 * accessibility helper relabel it.
 */
package app.pager;

import android.content.Context;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerRecyclerView extends RecyclerView {

   public final ViewPager2 pager;


   public PagerRecyclerView(ViewPager2 pager, Context context) {
      super(context, null);
      this.pager = pager;
   }

   @Override
   public final CharSequence getAccessibilityClassName() {
      // getClass here only makes a null u fail; the returned name still comes from RecyclerView.
      this.pager.u.getClass();
      return super.getAccessibilityClassName();
   }

   @Override
   public final void onInitializeAccessibilityEvent(AccessibilityEvent event) {
      super.onInitializeAccessibilityEvent(event);
      ViewPager2 pager = this.pager;
      // From and to are both the current item e, so each event describes one page; u.v then sets
      // the pager as source and changes the class name.
      event.setFromIndex(pager.e);
      event.setToIndex(pager.e);
      pager.u.v(event);
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent event) {
      boolean intercepted;
      // When s is false the event is never handed to RecyclerView, so no drag or scroll can begin.
      if(this.pager.s && super.onInterceptTouchEvent(event)) {
         intercepted = true;
      } else {
         intercepted = false;
      }

      return intercepted;
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      boolean handled;
      if(this.pager.s && super.onTouchEvent(event)) {
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
