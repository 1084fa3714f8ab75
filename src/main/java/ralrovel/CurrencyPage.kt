/*
 * Supplies the view for the currency fragment: it inflates the currency layout and fills its
 * header texts once a context is bound.
 */
package ralrovel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.artist.ArtistShopContract
import app.artist.FragmentDialogHelper
import app.base.BaseFragment2
import app.databinding.ThreeViewBindingBase
import co.valmetro.weply.R

class CurrencyPage(baseFragment: BaseFragment2<*, *>) :
    FragmentDialogHelper(baseFragment), ArtistShopContract {
    override fun createView(params: LayoutInflater, params2: ViewGroup?): View {
        return inflateBinding(
            R.layout.viewpager_servicesetting_currency_data,
            params,
            params2
        )
    }

    /**
     * Only the header is filled here; the currency rows are added later by the presenter's
     * callback.
     */
    override fun bindContext(context2: Context) {
        val binding = binding as ThreeViewBindingBase
        bindHeader()
    }

    fun bindHeader() {
        val binding = binding as ThreeViewBindingBase
        // The action text comes from getText3, while the title is read straight from the context's
        // resources.
        binding.actionTextView.text = getText3(R.string.t_select_currency)
        val binding2 = binding as ThreeViewBindingBase
        binding2.titleTextView.text = getContext2().resources.getText(R.string.t_please_select_your_preferred_currency_you_may_change_the_currency_later_in_more)
    }
}
