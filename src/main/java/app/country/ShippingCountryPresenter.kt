/*
 * Presents a shipping-country picker. initView inflates the layout, puts a search action on the
 * toolbar, and wires a full-list adapter and a separate search adapter, each tagged with a
 * callback holding the binding. resetSearchToolbar leaves search mode: it restores the normal
 * toolbar, puts the full adapter back in the list and detaches the keyboard-hiding scroll
 * listener. Both methods cast binding to ProductSearchBaseBinding, so initView must have inflated
 * the content first.
 */
package app.country

import android.content.Context
import android.view.View
import app.artist.ActivityDialogHelper
import artist.ViewContract
import app.base.BaseActivity2
import co.valmetro.weply.R
import app.databinding.ProductSearchBaseBinding
import app.dialog.ClickDispatcher
import app.dialog.ClickDispatcher2
import shipping.country.view.CountryAdapter
import ui.spinner.ActionButtonType

class ShippingCountryPresenter(activity: BaseActivity2) : ActivityDialogHelper(activity), ViewContract {

    val countryAdapter = CountryAdapter(1)
    val searchAdapter = CountryAdapter(0)

    /**
     * removeOnScrollListener matches by instance, so one lazily created listener is kept so that
     * it can later be detached.
     */
    val scrollListener: Lazy<KeyboardHideScrollListener> =
        lazy { KeyboardHideScrollListener(this) }

    override fun initView(context: Context) {
        inflateContent(R.layout.activity_select_shipping_country_data)
        (binding as ProductSearchBaseBinding).let { binding ->
            val toolbarView = binding.toolbarView
            toolbarView.backImageResource = R.drawable.vector_appbar_close_black
            toolbarView.clearMenuItems()
            toolbarView.addMenuItem(ActionButtonType.SEARCH, CountryClickListener(this, 1))

            countryAdapter.tag = CountryAdapterCallback(binding, this)
            binding.countryRecyclerView.adapter = countryAdapter
            binding.backImageView.setOnClickListener(CountryClickListener(this, 2))

            binding.searchEditText.addTextChangedListener(CountrySearchWatcher(binding, this))
            binding.deleteImageView.setOnClickListener(ClickDispatcher2(binding, 10))
            searchAdapter.tag = CountryAdapterCallback(binding, this)

            toolbarView.setOnBackClickListener(CountryClickListener(this, 0))
            binding.confirmButton.setOnClickListener(ClickDispatcher(10, binding, this))
        }
    }

    fun resetSearchToolbar() {
        (binding as ProductSearchBaseBinding).let { binding ->
            binding.toolbarView.visibility = View.VISIBLE
            binding.searchToolbarLayout.visibility = View.GONE

            binding.countryRecyclerView.removeOnScrollListener(scrollListener.value)
            binding.countryRecyclerView.adapter = countryAdapter
            // Confirm is enabled only while the full list has a selected country.
            binding.confirmButton.isEnabled = countryAdapter.getSelectedCountry() != null

            binding.searchEditText.clearFocus()
            // Hiding runs on the edit text's queue 300 ms after focus is cleared, against the
            // activity window's decor view.
            binding.searchEditText.postDelayed({
                hideKeyboard(activity.window.decorView)
            }, 300)
        }
    }
}
