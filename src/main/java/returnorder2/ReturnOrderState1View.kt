/*
 * Screen view for the first return-order step: a recycler list of items with a button below it.
 * bindContext must run after createView has inflated the binding; it attaches the adapter and its
 * EvleraLanguage presenter and disables the button. updateItems later fills the list with the
 * given currency.
 */
package returnorder2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.artist.ArtistShopContract
import app.artist.FragmentDialogHelper
import app.base.BaseFragment2
import app.databinding.ButtonRecyclerBinding
import app.item.ReturnOrderAdapter
import app.order.click.ClickDispatcher
import co.valmetro.weply.R
import currency.CurrencyType
import java.util.ArrayList

class ReturnOrderState1View(
    fragment: BaseFragment2<*, *>
) : FragmentDialogHelper(fragment), ArtistShopContract {

    /**
     * Created on first access, so bindContext and updateItems share one adapter instance.
     */
    val adapter = lazy { ReturnOrderAdapter() }

    override fun createView(layoutInflater: LayoutInflater, group: ViewGroup?): View {
        return inflateBinding(R.layout.fragment_return_order_state1_data, layoutInflater, group)
    }

    override fun bindContext(context: Context) {
        val binding = getFragmentBinding() as ButtonRecyclerBinding
        adapter.value.presenter = EvleraLanguage(this)
        binding.recyclerView.adapter = adapter.value
        (getFragmentBinding() as ButtonRecyclerBinding).button.isEnabled = false
        // Taps go through ClickDispatcher with code 11.
        binding.button.setOnClickListener(ClickDispatcher(this, 11))
    }

    fun updateItems(
        currencyType: CurrencyType,
        anyItemList: ArrayList<co.valmetro.weply.entity.AnyItem>
    ) {
        // The list is cleared and refilled in place, and notifyDataSetChanged then redraws every
        // row.
        adapter.value.items.apply {
            clear()
            addAll(anyItemList)
        }
        adapter.value.currency = currencyType
        adapter.value.notifyDataSetChanged()
    }

}
