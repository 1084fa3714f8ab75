/*
 * Snap helper that returns no snap view while the pager settings' flag m is set, and otherwise
 * uses x0's choice.
 */
package app.pager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.list.x0;

public final class PagerSnapHelper extends x0 {

   public final ViewPager2 pager;


   public PagerSnapHelper(ViewPager2 pager) {
      this.pager = pager;
   }

   @Override
   public final View e(androidx.recyclerview.widget.e_2 layoutManager) {
      return ((PagerSettings)this.pager.o.d).m?null:super.e(layoutManager);
   }
}
