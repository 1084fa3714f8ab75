/*
 * Routes paged return/exchange sheet results to the presenter according to the code it was built
 * with. A first page replaces the list or shows the empty state, then releases the lock. Later
 * pages are appended. A paging error is reported and isLoading is set back to true.
 */
package app.refund

import co.valmetro.weply.entity.ReturnExchangeOrderSheets
import co.valmetro.weply.screen.my.return_exchange.list.ReturnExchangeOrderListPresenter

internal class ReturnExchangeOrderListCallback(private val arg: ReturnExchangeOrderListPresenter, private val type: Int) : (Any) -> Unit {

    /**
     * Codes 0 and 1 expect ReturnExchangeOrderSheets; code 2 and any other code expect a
     * Throwable.
     */
    override fun invoke(value: Any): Unit = when (type) {
        0 -> arg.onMoreSheetsLoaded((value as ReturnExchangeOrderSheets))
        1 -> arg.onSheetsLoaded((value as ReturnExchangeOrderSheets))
        2 -> arg.onMoreSheetsError((value as Throwable))
        else -> arg.handleException((value as Throwable))
    }

    private fun ReturnExchangeOrderListPresenter.onSheetsLoaded(orderSheets: ReturnExchangeOrderSheets){
        // -1 marks that no further page exists. For example, isEnded false with lastId 87 stores
        // 87, while isEnded true stores -1.
        lastOrderId = if(orderSheets.isEnded == false) orderSheets.lastId else -1L
        isLoading = orderSheets.isEnded.not()

        (activity.bindingView as ReturnExchangeOrderListFragment).run {
            // For an empty result the adapter is left untouched and only the empty layout is
            // shown.
            if(orderSheets.returnExchangeOrderList.isEmpty()){
                showEmptyState(true)
            }else{
                showEmptyState(false)
                val itemList = buildItemList(orderSheets.returnExchangeOrderList, orderSheets.isEnded)
                adapter.items.apply {
                    clear()
                    addAll(itemList)
                }

                adapter.notifyDataSetChanged()
            }
        }

        // The lock is released only on this first-page path.
        releaseLock()
    }

    private fun ReturnExchangeOrderListPresenter.onMoreSheetsLoaded(orderSheets : ReturnExchangeOrderSheets){
        // Follows the same rule as the first page: -1 once the sheets have ended.
        lastOrderId = orderSheets.run { if(!isEnded) lastId else -1L }

        (activity.bindingView as ReturnExchangeOrderListFragment).run {
            buildItemList(orderSheets.returnExchangeOrderList,orderSheets.isEnded).apply {
                // Appends the new page after the existing rows without clearing them.
                adapter.items.addAll(this@apply)
            }

            adapter.notifyDataSetChanged()
        }

        // Unlike the first page, isLoading here is true whether or not the sheets have ended.
        isLoading = true
    }

    private fun ReturnExchangeOrderListPresenter.onMoreSheetsError(e : Throwable ){
        handleException(e)
        // Set after reporting the error, matching the success path for later pages.
        isLoading = true
    }
}
