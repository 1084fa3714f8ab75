/*
 * Inflates the third return-order screen. In bindContext it attaches a
 * ReturnOrderState3AddressListener to the address view, starts the confirm button disabled and
 * sends its clicks through a ClickDispatcher.
 */
package app.returnorder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.valmetro.weply.R
import app.artist.FragmentDialogHelper
import app.artist.ArtistShopContract
import app.databinding.ReturnOrderDetailBindingBase
import app.base.BaseFragment2
import app.order.click.ClickDispatcher

class ReturnOrderState3Fragment2(baseFragment: BaseFragment2<*, *>) : FragmentDialogHelper(baseFragment), ArtistShopContract {

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflateBinding(R.layout.fragment_return_order_state3_data, inflater, container)

    override fun bindContext(context: Context) {
        // The cast throws if the inflated layout does not give a ReturnOrderDetailBindingBase.
        val binding = getBinding() as ReturnOrderDetailBindingBase
        binding.addressView.listener = ReturnOrderState3AddressListener(this)
        binding.confirmButton.isEnabled = false
        // Clicks go to a ClickDispatcher built from this view and the code 13, not to an inline
        // listener.
        binding.confirmButton.setOnClickListener(ClickDispatcher(this, 13))
    }

}
