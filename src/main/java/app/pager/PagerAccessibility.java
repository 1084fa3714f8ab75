/*
 * Gives a ViewPager2 its accessibility behaviour. It reports the pager as a collection of pages,
 * offers forward and backward scroll actions and keeps the page-left, page-right, page-up and
 * page-down actions in step with the current item e. r must run first, because it prepares the
 * views and creates the data observer that p registers and q unregisters. p calls w to rebuild the
 * page actions before it attaches the observer. s and t fill node info for the pager and for each
 * page, u carries out a scroll request, and v relabels outgoing events.
 */
package app.pager;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.WeakHashMap;

import n0.c1_2;
import n0.k0_2;

public final class PagerAccessibility extends l0.k_2 {

   /**
    * Null until r creates it, so p and q depend on r having run.
    */
   public PagerDataObserver dataObserver;
   public final ViewPager2 pager;
   /**
    * Handler that w attaches to the next-page action, which is page-down or page-right or
    * page-left depending on layout.
    */
   public final com.braintreepayments.api.n_2 nextPageCommand;
   public final wf.c_2 previousPageCommand;

   public PagerAccessibility(ViewPager2 pager) {
      super(pager);
      this.pager = pager;
      this.nextPageCommand = new com.braintreepayments.api.n_2(this, 13);
      this.previousPageCommand = new wf.c_2(this, 13);
   }

   /**
    * A null adapter still gets its actions rebuilt; only the observer registration is skipped.
    */
   public final void p(RecyclerView.Adapter adapter) {
      this.w();
      if(adapter != null) {
         adapter.registerAdapterDataObserver(this.dataObserver);
      }

   }

   /**
    * Ignores a null adapter.
    */
   public final void q(RecyclerView.Adapter adapter) {
      if(adapter != null) {
         adapter.unregisterAdapterDataObserver(this.dataObserver);
      }

   }

   public final void r(RecyclerView recyclerView) {
      // reading the map makes sure c1_2 is initialised before it is used
      WeakHashMap viewProperties = c1_2.a;
      k0_2.s(recyclerView, 2);
      this.dataObserver = new PagerDataObserver(this, 1);
      ViewPager2 pager = this.pager;
      // k0_2.s is applied with 1 only when k0_2.c reports 0, so a nonzero value already on the
      // pager is kept.
      if(k0_2.c(pager) == 0) {
         k0_2.s(pager, 1);
      }

   }

   public final void s(AccessibilityNodeInfo info) {
      ViewPager2 pager = this.pager;
      RecyclerView.Adapter adapter = pager.getAdapter();
      // Vertical orientation (1) lays pages out as rows and horizontal as columns; for example, 5
      // horizontal pages give 1 row by 5 columns, and no adapter gives 0 by 0.
      int rowCount = 0;
      int columnCount;
      if(adapter == null) {
         columnCount = 0;
      } else if(pager.getOrientation() == 1) {
         rowCount = pager.getAdapter().getItemCount();
         columnCount = 1;
      } else {
         rowCount = 1;
         columnCount = pager.getAdapter().getItemCount();
      }

      info.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, 0));
      RecyclerView.Adapter currentAdapter = pager.getAdapter();
      if(currentAdapter != null) {
         int itemCount = currentAdapter.getItemCount();
         // Scroll actions appear only for a non-empty adapter while s is true; for example, at e=0
         // of 3 items only forward (4096) is added.
         if(itemCount != 0 && pager.s) {
            if(pager.e > 0) {
               info.addAction(8192);
            }

            if(pager.e < itemCount - 1) {
               info.addAction(4096);
            }

            info.setScrollable(true);
         }
      }

   }

   /**
    * Sets a page's collection position: on the pager's axis it uses the index from e_2.Q, on the
    * other axis 0, with a span of 1.
    */
   public final void t(View view, o0.i_2 nodeInfo) {
      ViewPager2 pager = this.pager;
      int rowIndex;
      if(pager.getOrientation() == 1) {
         pager.h.getClass();
         rowIndex = androidx.recyclerview.widget.e_2.Q(view);
      } else {
         rowIndex = 0;
      }

      int columnIndex = 0;
      if(pager.getOrientation() == 0) {
         pager.h.getClass();
         columnIndex = androidx.recyclerview.widget.e_2.Q(view);
      }

      nodeInfo.i(bb.c_2.e(rowIndex, 1, columnIndex, 1, false));
   }

   public final void u(int action, Bundle arguments) {
      boolean supported;
      // Only scroll backward (8192) and scroll forward (4096) are accepted; any other action
      // throws IllegalStateException.
      if(action != 8192 && action != 4096) {
         supported = false;
      } else {
         supported = true;
      }

      if(supported) {
         ViewPager2 pager = this.pager;
         int targetItem;
         // The target is one page before or after the current item and is not clamped, so backward
         // from item 0 gives -1.
         if(action == 8192) {
            targetItem = pager.getCurrentItem() - 1;
         } else {
            targetItem = pager.getCurrentItem() + 1;
         }

         // While s is false the request is dropped without scrolling.
         if(pager.s) {
            pager.d(targetItem, true);
            return;
         }

         return;
      } else {
         throw new IllegalStateException();
      }
   }

   /**
    * Marks the event as coming from the pager and gives it the class name of the older ViewPager
    * widget.
    */
   public final void v(AccessibilityEvent event) {
      event.setSource(this.pager);
      event.setClassName("androidx.viewpager.widget.ViewPager");
   }

   /**
    * First removes all four page actions, then adds back only the ones that apply, so actions left
    * over from an earlier state never remain.
    */
   public final void w() {
      ViewPager2 pager = this.pager;
      c1_2.k(pager, android.R.id.accessibilityActionPageLeft);
      c1_2.h(pager, 0);
      c1_2.k(pager, android.R.id.accessibilityActionPageRight);
      c1_2.h(pager, 0);
      c1_2.k(pager, android.R.id.accessibilityActionPageUp);
      c1_2.h(pager, 0);
      c1_2.k(pager, android.R.id.accessibilityActionPageDown);
      c1_2.h(pager, 0);
      if(pager.getAdapter() != null) {
         int itemCount = pager.getAdapter().getItemCount();
         if(itemCount != 0) {
            if(pager.s) {
               if(pager.getOrientation() == 0) {
                  boolean rightToLeft;
                  // When h.P() returns 1 the horizontal directions swap, so next becomes page-left
                  // and previous becomes page-right.
                  if(pager.h.P() == 1) {
                     rightToLeft = true;
                  } else {
                     rightToLeft = false;
                  }

                  int nextAction;
                  if(rightToLeft) {
                     nextAction = android.R.id.accessibilityActionPageLeft;
                  } else {
                     nextAction = android.R.id.accessibilityActionPageRight;
                  }

                  int previousAction = android.R.id.accessibilityActionPageLeft;
                  if(rightToLeft) {
                     previousAction = android.R.id.accessibilityActionPageRight;
                  }

                  // For example, with 3 items at e=1 both next and previous are added, and at e=2
                  // only previous is added.
                  if(pager.e < itemCount - 1) {
                     c1_2.l(pager, new o0.g_2(nextAction), this.nextPageCommand);
                  }

                  if(pager.e > 0) {
                     c1_2.l(pager, new o0.g_2(previousAction), this.previousPageCommand);
                  }
               } else {
                  // The vertical layout always uses page-down for next and page-up for previous.
                  if(pager.e < itemCount - 1) {
                     c1_2.l(pager, new o0.g_2(android.R.id.accessibilityActionPageDown), this.nextPageCommand);
                  }

                  if(pager.e > 0) {
                     c1_2.l(pager, new o0.g_2(android.R.id.accessibilityActionPageUp), this.previousPageCommand);
                  }
               }
            }
         }
      }

   }
}
