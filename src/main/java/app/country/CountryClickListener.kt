/*
 * Handles clicks on the shipping-country screen's toolbar, choosing what to do from the action
 * code it was built with. Action 0 closes the screen through the presenter, and action 1 switches
 * the toolbar into search mode. Any other value resets the search toolbar.
 */
package app.country

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import co.valmetro.weply.screen.common.search.country.SelectShippingCountryPresenter
import app.databinding.ProductSearchBaseBinding

class CountryClickListener(val viewHolder: ShippingCountryPresenter, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> { // close
                (viewHolder.presenter as SelectShippingCountryPresenter).onBackPressed()
            }
            1 -> { // search
                val presenter = viewHolder.presenter as SelectShippingCountryPresenter
                // The whole search setup is skipped while the presenter reports it is locked. The
                // lock is released at the end of this branch.
                if (!presenter.isLocked()) {
                    val shop = presenter.activity.getView() as ShippingCountryPresenter
                    val binding = shop.getBinding() as ProductSearchBaseBinding
                    // 4 is View.INVISIBLE and 0 is View.VISIBLE. The normal toolbar keeps its
                    // space but is hidden while the search toolbar shows.
                    binding.toolbarView.setVisibility(4)
                    binding.searchToolbarLayout.setVisibility(0)
                    // Runs the delete button's own click handling, as if the user had tapped it,
                    // before the search adapter is emptied and attached.
                    binding.deleteImageView.performClick()
                    val adapter = shop.searchAdapter
                    adapter.clearItems()
                    binding.countryRecyclerView.setAdapter(adapter)

                    binding.countryRecyclerView.addOnScrollListener(shop.scrollListener.value)

                    // Confirm starts disabled in search mode. The search watcher also keeps it
                    // disabled on every edit.
                    binding.confirmButton.setEnabled(false)
                    // Focus goes to the search field first, and then the soft keyboard is
                    // requested for it. Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                    binding.searchEditText.requestFocus()

                    (shop.activity.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .showSoftInput(binding.searchEditText, 1)

                    presenter.releaseLock()
                }
            }
            else -> {
                viewHolder.resetSearchToolbar()
            }
        }
    }
}
