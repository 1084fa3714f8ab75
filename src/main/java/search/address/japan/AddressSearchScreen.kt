/*
 * Builds the address search screen: a zip-code field whose watcher starts lookups, a delete
 * control, a back button and a result list backed by one MixedItemAdapter. Results arrive through
 * showAddresses, which updates the count text and swaps the adapter's items. Three toggles show or
 * hide the guide, the no-result message and the result area.
 */
package search.address.japan

import android.content.Context
import android.view.View
import app.artist.ActivityDialogHelper
import app.artist.ArtistShopObserver
import app.base.BaseActivity2
import app.databinding.AddressSearchBindingBase
import app.dialog.ClickDispatcher2
import co.valmetro.weply.R
import holders.MixedItemAdapter
import co.valmetro.weply.entity.Address

class AddressSearchScreen(
    activity: BaseActivity2 
) : ActivityDialogHelper(activity), ArtistShopObserver {

    /**
     * One adapter serves the screen's whole lifetime; showAddresses replaces its items rather than
     * creating a new adapter.
     */
    private val adapter = MixedItemAdapter(2)

    override fun initView(context: Context) {
        inflateContent(R.layout.activity_search_address_japan_data)
        (getBinding() as AddressSearchBindingBase) .run {
            backButton.setOnClickListener(ClickDispatcher2(this@AddressSearchScreen, 4))
            zipCodeEditText.addTextChangedListener(ZipCodeTextWatcher(this,this@AddressSearchScreen))
            deleteImageView.setOnClickListener(ClickDispatcher2(this, 5))
            adapter.callback = AddressItemClickListener(this@AddressSearchScreen)
            resultRecyclerView.adapter = adapter
            zipCodeEditText.apply {
                 requestFocus()
                 // Focus is requested at once, and a further action built from this screen is
                 // posted to run 300 ms later.
                 postDelayed(androidx.activity.b_2(this@AddressSearchScreen, 10), 300L)
            }
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden section takes no layout space.
     */
    fun setGuideVisible(visible: Boolean) {
        (getBinding() as AddressSearchBindingBase) .guideScrollView.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /** The same toggles under the names the presenter calls. */
    fun showGuide(visible: Boolean) = setGuideVisible(visible)
    fun showNoResult(visible: Boolean) = setNoResultVisible(visible)
    fun showResult(visible: Boolean) = setResultVisible(visible)

    fun setNoResultVisible(visible: Boolean) {
        (getBinding() as AddressSearchBindingBase).noSearchResultsTextView.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    fun setResultVisible(visible: Boolean) {
        (getBinding() as AddressSearchBindingBase).resultLayout.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The count text uses the list size, e.g. 3 addresses are passed as 3 to the results
     * formatter.
     */
    fun showAddresses(addressList: ArrayList<Address>){
        (getBinding() as AddressSearchBindingBase).resultCountTextView.text = getFormattedText2(
            R.string.t_total_formatter_results,
            getQuantityText(addressList.size),
        )
        adapter.replaceItems(addressList)
        adapter.notifyDataSetChanged()
    }
}
