/*
 * Watches touches on the horizontal sub-category list and reports to the shop list presenter
 * whether that list is being scrolled. It never intercepts events, so the list keeps scrolling
 * normally. On a down event it records the start x. On each move it checks whether the list can
 * still scroll toward the swipe, and on up it reports false. It reaches the presenter through the
 * strip's CategoryListAdapterListener, the shop adapter's listener and that listener's owner.
 */
package shop.list

import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnItemTouchListener as ItemTouchInterceptor
import co.valmetro.weply.screen.shop.list.list.ShopListFragmentPresenter

class ShopListTouchListener(val view: ShopSubCategoryView) : ItemTouchInterceptor {

    /**
     * Stored as an Int, so the fractional part of the down position is dropped. It is set back to
     * 0 when the finger lifts.
     */
    var downX = 0

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x.toInt()
            }
            MotionEvent.ACTION_UP -> {
                downX = 0
                val listener = view.listener
                if (listener != null) {
                    val itemListener = (listener as CategoryListAdapterListener).adapter.listener
                    if (itemListener != null) {
                        (itemListener.owner.presenter as ShopListFragmentPresenter)
                            .getViewState().subCategoryScrolling.update(false)
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val layoutManager = (view.binding.rootLayout as RecyclerView).layoutManager
                // Layout managers other than LinearLayoutManager report nothing and leave the
                // scroll state unchanged.
                if (layoutManager !is LinearLayoutManager) return false
                val lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                val firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                // This is -1 when the strip is empty.
                val totalLastPosition = view.adapter.items.size - 1
                val listener = view.listener
                if (listener != null) {
                    // True while the list can still scroll in the swipe direction
                    val canScroll = (e.x < downX && lastItemPosition != totalLastPosition) ||
                        (e.x > downX && firstItemPosition != 0)
                    val itemListener = (listener as CategoryListAdapterListener).adapter.listener
                    if (itemListener != null) {
                        (itemListener.owner.presenter as ShopListFragmentPresenter)
                            .getViewState().subCategoryScrolling.update(canScroll)
                    }
                }
            }
        }
        // Returning false leaves the gesture with the RecyclerView, so this class only observes
        // touches.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }
}
