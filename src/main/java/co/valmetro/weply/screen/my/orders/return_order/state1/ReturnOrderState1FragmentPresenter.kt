/*
 * Prepares the first return step: it reads the activity-wide ReturnViewModel and turns its return
 * information into list rows. onInit registers an observer on the model's liveData, and onDestroy
 * removes it. onStart loads only while isInitialized is true, and loadReturnItems hands the
 * currency type and the rows built by buildItemList to the view under the lock.
 */
package co.valmetro.weply.screen.my.orders.return_order.state1

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment2
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.OrderItem.SectionType
import co.valmetro.weply.entity.ReturnExchangeOrderItem
import app.exchangeorder.OrderViewModel
import returnorder.ReturnViewModel
import returnorder2.ReturnOrderState1Contract
import returnorder2.ReturnOrderState1View

class ReturnOrderState1FragmentPresenter(fragment: BaseFragment2<*, *>, domainInterface: OrderViewModel) :
    BaseExceptionFragmentPresenter<ReturnOrderState1View?, OrderViewModel?>(
        fragment,
        domainInterface
    ), ReturnOrderState1Contract {

    /**
     * Scoped to the host activity, so each step presenter of that activity gets this same
     * instance.
     */
    val viewModel: ReturnViewModel by lazy {
        ViewModelProvider(fragment.requireActivity()).get(ReturnViewModel::class.java)
    }

    override fun onInit(context: Context, savedInstanceState: Bundle?) {
        selectedState = app.cart.actions.PresenterObserver(this, 6)

        viewModel.liveData.observe(lifecycleOwner, selectedState)

        // With the flag cleared, nothing loads until other code sets it to true.
        isInitialized = false
    }

    lateinit var selectedState: Observer<Any?>

    /** After the step's button moved the request on, the screen takes input again. */
    fun refresh() = releaseLock()


    override fun onDestroy() {
        super.onDestroy()

        viewModel.liveData.removeObserver(selectedState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        if (isInitialized) {
            loadReturnItems(true)
        }
    }

    @Synchronized
    fun loadReturnItems(forceReload: Boolean) {
        // Returns before clearing the flag, so a later call can still load.
        val returnInformation = viewModel.returnInformation ?: return
        if (isInactive() || !isInitialized)
            return

        // Clearing the flag makes the load one-shot, and @Synchronized lets only the first of
        // several concurrent calls pass the check.
        isInitialized = false
        setLock(true)

        val returnOrderState1Fragment2 = fragment.getFragmentView() as ReturnOrderState1View

        returnOrderState1Fragment2.updateItems(
            returnInformation.currencyType,
            buildItemList(returnInformation.orderItemList, viewModel.returnId)
        )

        releaseLock()
    }

    companion object {

        private const val VIEW_TYPE_EMPTY = 1
        private const val VIEW_TYPE_RETURN_LIST_ITEM = 2

        fun buildItemList(
            orderItemList: List<ReturnExchangeOrderItem>,
            returnId: Long
        ): ArrayList<AnyItem> {
            val items = ArrayList<AnyItem>()
            // The header row carrying returnId always comes first, so an empty list still yields
            // one row.
            items.add(AnyItem(VIEW_TYPE_EMPTY, returnId))

            for (returnExchangeOrderItem: ReturnExchangeOrderItem in orderItemList) {
                val orderItem = returnExchangeOrderItem.orderItem
                when (orderItem.sectionType) {
                    // Other section types are dropped: three items, one of another type, give a
                    // header plus two rows.
                    SectionType.NORMAL, SectionType.PACKAGE, SectionType.ON_SITE_PICKUP, SectionType.DIGITAL_TICKET -> {
                        items.add(AnyItem(VIEW_TYPE_RETURN_LIST_ITEM, returnExchangeOrderItem))
                    }
                    else -> {
                    }
                }
            }

            return items
        }
    }

}
