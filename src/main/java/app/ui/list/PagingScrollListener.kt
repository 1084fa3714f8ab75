/*
 * Reacts to RecyclerView scroll events, casting target to whatever type the kind value requires,
 * so a kind paired with the wrong target fails at the cast. Kind 0 recomputes scrollbar need,
 * thumb position and thumb size on a ScrollbarController. Kinds 1 to 4 page in more rows from
 * ApiGateway once the list nears its end, each guarded by a presenter flag and a -1 cursor check.
 * Kind 6 fades an image as the last item scrolls into view. Kind 5 acts on scroll-state changes
 * instead, and each kind is handled in only one of the two callbacks.
 */
package app.ui.list

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShopDetailOptionBinding as ListPageBinding
import calls.RangeCall
import co.valmetro.weply.screen.my.mynx.activity.TeldaNoFragmentPresenter
import co.valmetro.weply.screen.my.mynx.rewards.NXRewardsFragmentPresenter
import co.valmetro.weply.screen.my.orders.list.OrderListPresenter
import co.valmetro.weply.screen.my.return_exchange.list.ReturnExchangeOrderListPresenter
import shop.list.ShopSubCategoryView as LinearCommerceView
import shop.detail.option.ShopDetailOptionView2 as ListPageView
import mainthread.MainThreadSchedulers
import teldano.TeldaNoCallback
import teldano.TeldaNoFragment
import nxcallbacks.NXConsumer
import nxrewards.NXRewardsCallback
import nxrewards.NXRewardsConsumer
import nxrewards.NXRewardsFragment
import observers.CallbackObserver
import ordercallbacks.OrderConsumer
import orderlist.OrderListCallback
import app.my.orders.OrderListView
import app.billing.register.WebIntents as ItemPayload
import querycalls.QueryCall
import reactiveops.PeekTask
import reactiveops.ScheduledTask
import requests.CursorCall
import returnexchange.ReturnExchangeCallback
import returnexchange.ReturnExchangeOrderListView
import returnexchangecallbacks.ReturnExchangeConsumer
import api.ApiGateway

// One listener class serving several screens; kind selects the behaviour for target.
class PagingScrollListener(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : ScrollListener() {

    /**
     * Runs for every scroll step, so each paging branch checks its presenter flag before starting
     * a request; kind 5 has no branch here and does nothing.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> {
                // Scroll offsets come from the RecyclerView passed in, while ranges and viewport
                // sizes come from the controller's own recyclerView and cached dimensions.
                val fastScroller = target as ScrollbarController
                val computeHorizontalScrollOffset: Int = recyclerView.computeHorizontalScrollOffset()
                val computeVerticalScrollOffset: Int = recyclerView.computeVerticalScrollOffset()
                val computeVerticalScrollRange: Int = fastScroller.recyclerView.computeVerticalScrollRange()
                val height: Int = fastScroller.recyclerViewHeight
                // A vertical bar is needed only when content is taller than the viewport and the
                // viewport reaches scrollbarMinimumRange; the horizontal check below mirrors this
                // with width.
                fastScroller.needVerticalScrollbar = computeVerticalScrollRange - height > 0 && height >= fastScroller.scrollbarMinimumRange
                val computeHorizontalScrollRange: Int = fastScroller.recyclerView.computeHorizontalScrollRange()
                val width: Int = fastScroller.recyclerViewWidth
                val needHorizontal: Boolean =
                    computeHorizontalScrollRange - width > 0 && width >= fastScroller.scrollbarMinimumRange
                fastScroller.needHorizontalScrollbar = needHorizontal
                val needVertical: Boolean = fastScroller.needVerticalScrollbar
                // With neither bar needed, a controller not already in state 0 is moved to it, and
                // the thumb fields keep their old values.
                if (!needVertical && !needHorizontal) {
                    if (fastScroller.state != 0) {
                        fastScroller.updateState(0)
                        return
                    }
                    return
                }
                if (needVertical) {
                    val verticalSize: Float = height.toFloat()
                    // The thumb center maps the viewport's midpoint into the range; for example
                    // height 1000, range 4000 and offset 1000 give (500 + 1000) * 1000 / 4000 =
                    // 375.
                    fastScroller.verticalThumbCenterY = ((verticalSize / 2.0f + computeVerticalScrollOffset) * verticalSize / computeVerticalScrollRange).toInt()
                    // Thumb length is the visible share of the viewport, capped at the viewport
                    // and truncated by integer division; with the numbers above, 1000 * 1000 /
                    // 4000 = 250.
                    fastScroller.verticalThumbHeight = Math.min(
                        height,
                        (height * height) / computeVerticalScrollRange
                    )
                }
                if (fastScroller.needHorizontalScrollbar) {
                    val horizontalSize: Float = width.toFloat()
                    fastScroller.horizontalThumbCenterX = ((horizontalSize / 2.0f + computeHorizontalScrollOffset) * horizontalSize / computeHorizontalScrollRange).toInt()
                    fastScroller.horizontalThumbWidth = Math.min(
                        width,
                        (width * width) / computeHorizontalScrollRange
                    )
                }
                // Only states 0 and 1 are moved to state 1 here; any other state is left
                // unchanged.
                val state: Int = fastScroller.state
                if (state == 0 || state == 1) {
                    fastScroller.updateState(1)
                    return
                }
            }
            1 -> {
                // The multiplication runs before the division: with 30 items, 30 * 2 / 3 = 20, so
                // loading starts once position 21 or later is the last visible one.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Request the next page once scrolling has passed two thirds of the items
                if (layoutManager.findLastVisibleItemPosition() > layoutManager.itemCount * 2 / 3) {
                    val getMoreHistoryRequest =
                        (target as TeldaNoFragment).getPresenter() as TeldaNoFragmentPresenter
                    // A lastId of -1 or a false hasMore means no request is made.
                    if (getMoreHistoryRequest.lastId != -1L && getMoreHistoryRequest.hasMore) {
                        // Cleared before the call so the many onScrolled events of the same drag
                        // do not start duplicate requests; paging resumes only after something
                        // sets hasMore back to true.
                        getMoreHistoryRequest.hasMore = false
                        // RangeCall takes the presenter's lastId as the cursor for the next page.
                        val request = ApiGateway.call(RangeCall(3, 0L, getMoreHistoryRequest.lastId))
                        val observed = ScheduledTask(request, MainThreadSchedulers.mainThread(), 0)
                        // The response passes through PeekTask with one TeldaNoCallback consumer
                        // before reaching the subscriber, and is put on the main-thread scheduler
                        // both before and after that step.
                        val getMoreHistoryResponse = PeekTask(
                            observed,
                            NXConsumer(16, TeldaNoCallback(getMoreHistoryRequest, 2)),
                            0
                        )
                        val result = ScheduledTask(getMoreHistoryResponse, MainThreadSchedulers.mainThread(), 0)
                        // The observer gets two more TeldaNoCallback consumers built around the
                        // same presenter, each with a different number.
                        val subscriber = CallbackObserver(
                            0,
                            NXConsumer(17, TeldaNoCallback(getMoreHistoryRequest, 3)),
                            NXConsumer(18, TeldaNoCallback(getMoreHistoryRequest, 4))
                        )
                        result.subscribe(subscriber)
                        // The subscription is handed to the presenter's addDisposable after
                        // subscribing.
                        getMoreHistoryRequest.addDisposable(subscriber)
                        return
                    }
                    return
                }
                return
            }
            // Same paging flow as kind 1 for NXRewardsFragment, using a CursorCall and
            // NXRewardsCallback consumers, with the last one wrapped in NXRewardsConsumer instead
            // of NXConsumer.
            2 -> {
                val layoutManager1 = recyclerView.layoutManager as LinearLayoutManager
                if (layoutManager1.findLastVisibleItemPosition() > layoutManager1.itemCount * 2 / 3) {
                    val getMoreHistoryRequest1 =
                        (target as NXRewardsFragment).getPresenter() as NXRewardsFragmentPresenter
                    val cursor: Long = getMoreHistoryRequest1.lastId
                    if (cursor != -1L && getMoreHistoryRequest1.hasMore) {
                        getMoreHistoryRequest1.hasMore = false
                        val request = ApiGateway.call(CursorCall(cursor, 1))
                        val observed = ScheduledTask(request, MainThreadSchedulers.mainThread(), 0)
                        val getMoreHistoryResponse = PeekTask(
                            observed,
                            NXConsumer(28, NXRewardsCallback(getMoreHistoryRequest1, 2)),
                            0
                        )
                        val result = ScheduledTask(getMoreHistoryResponse, MainThreadSchedulers.mainThread(), 0)
                        val subscriber = CallbackObserver(
                            0,
                            NXConsumer(29, NXRewardsCallback(getMoreHistoryRequest1, 3)),
                            NXRewardsConsumer(0, NXRewardsCallback(getMoreHistoryRequest1, 4))
                        )
                        result.subscribe(subscriber)
                        getMoreHistoryRequest1.addDisposable(subscriber)
                        return
                    }
                    return
                }
                return
            }
            // Order paging skips the PeekTask step, so the main-thread ScheduledTask feeds the
            // CallbackObserver directly.
            3 -> {
                val layoutManager2 = recyclerView.layoutManager as LinearLayoutManager
                if (layoutManager2.findLastVisibleItemPosition() > layoutManager2.itemCount * 2 / 3) {
                    val getMoreHistoryRequest2 =
                        (target as OrderListView).requirePresenter() as OrderListPresenter
                    val historyRequest: Long = getMoreHistoryRequest2.lastId
                    if (historyRequest != -1L && getMoreHistoryRequest2.hasMore) {
                        getMoreHistoryRequest2.hasMore = false
                        // Both filter query keys are read at request time, so the next page uses
                        // whichever filters the presenter holds at that moment.
                        val primaryQueryKey = getMoreHistoryRequest2.primaryFilter.queryKey
                        val secondaryQueryKey = getMoreHistoryRequest2.secondaryFilter.queryKey
                        val request = ApiGateway.call(
                            QueryCall(historyRequest, primaryQueryKey, secondaryQueryKey, 2)
                        )
                        val result = ScheduledTask(request, MainThreadSchedulers.mainThread(), 0)
                        val subscriber = CallbackObserver(
                            0,
                            OrderConsumer(12, OrderListCallback(getMoreHistoryRequest2, 0)),
                            OrderConsumer(13, OrderListCallback(getMoreHistoryRequest2, 1))
                        )
                        result.subscribe(subscriber)
                        // Registered through addSubscription rather than addDisposable.
                        getMoreHistoryRequest2.addSubscription(subscriber)
                        return
                    }
                    return
                }
                return
            }
            // Return and exchange paging uses lastOrderId as its cursor.
            4 -> {
                val layoutManager3 = recyclerView.layoutManager as LinearLayoutManager
                if (layoutManager3.findLastVisibleItemPosition() > layoutManager3.itemCount * 2 / 3) {
                    val refundDetailSubFragmentPresenter =
                        (target as ReturnExchangeOrderListView).requirePresenter() as ReturnExchangeOrderListPresenter
                    val historyRequest: Long = refundDetailSubFragmentPresenter.lastOrderId
                    // Here the guard flag is isLoading: a request goes out only while it is true,
                    // and it is set false before the call, just as hasMore is in the other
                    // branches.
                    if (historyRequest != -1L && refundDetailSubFragmentPresenter.isLoading) {
                        refundDetailSubFragmentPresenter.isLoading = false
                        val request = ApiGateway.call(CursorCall(historyRequest, 2))
                        val result = ScheduledTask(request, MainThreadSchedulers.mainThread(), 0)
                        val subscriber = CallbackObserver(
                            0,
                            ReturnExchangeConsumer(5, ReturnExchangeCallback(refundDetailSubFragmentPresenter, 0)),
                            ReturnExchangeConsumer(6, ReturnExchangeCallback(refundDetailSubFragmentPresenter, 2))
                        )
                        result.subscribe(subscriber)
                        refundDetailSubFragmentPresenter.addSubscription(subscriber)
                        return
                    }
                    return
                }
                return
            }
            // Fades product1View by how far the last adapter item still reaches past the right
            // edge; a missing LinearLayoutManager or a last item with no view leaves the alpha
            // unchanged.
            6 -> {
                val manager = recyclerView.layoutManager as? LinearLayoutManager
                if (manager != null) {
                    val commerceView = target as LinearCommerceView
                    // findViewByPosition returns null when the last item has no laid-out view, and
                    // an empty items list makes this ask for position -1.
                    val view: View? = manager.findViewByPosition(commerceView.adapter.items.size - 1)
                    if (view != null) {
                        // Positive when the item's right edge lies beyond the visible right side
                        // of the list.
                        val right =
                            (view.right - (recyclerView.scrollX + recyclerView.width))
                        val targetPoint: Int = view.width / 2
                        val alpha = commerceView.binding.product1View as AppCompatImageView
                        // Alpha ramps linearly: a 200-pixel item gives a targetPoint of 100, so 50
                        // pixels still past the edge give 0.5 and 100 or more give 1.
                        if (right > 0) {
                            if (right >= targetPoint) {
                                alpha.alpha = 1.0f
                                return
                            } else {
                                alpha.alpha = right.toFloat() / targetPoint
                                return
                            }
                        }
                        // Once the item's right edge is at or inside the visible edge, the image
                        // is fully transparent.
                        alpha.alpha = 0.0f
                        return
                    }
                }
                return
            }
        }
    }

    /**
     * Only kind 5 reacts to state changes; every other kind ignores them.
     */
    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int,
    ) {
        when (kind) {
            5 -> {
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the work runs when scrolling
                // settles.
                if (newState == 0) {
                    val getMoreHistoryRequest3 =
                        target as ListPageView
                    val binding = getMoreHistoryRequest3.getBinding() as ListPageBinding
                    // The listener removes itself from countRecyclerView, so later idle states on
                    // that list do not repeat the refresh.
                    binding.countRecyclerView.removeOnScrollListener(this)
                    val getMoreHistoryResponse3 =
                        getMoreHistoryRequest3.headerAdapter
                    val posistion = ItemPayload(26)
                    // Every header item is notified with the ItemPayload(26) payload, which
                    // reaches the adapter's payload-aware bind instead of a plain full rebind.
                    getMoreHistoryResponse3.notifyItemRangeChanged(0, getMoreHistoryResponse3.items.size, posistion)
                    return
                }
                return
            }
        }
    }
}
