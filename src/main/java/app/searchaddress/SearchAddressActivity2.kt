/*
 * Address search screen: sets up the close and clear buttons, a keyword watcher that runs the
 * searches, and the result list. It then shows results and switches between the guide, result and
 * no-result views as it is told. SearchKeywordWatcher and SearchResultHandler call showAddresses
 * with the presenter's items.
 */
package app.searchaddress

import android.content.Context
import android.view.View
import app.artist.ActivityDialogHelper
import app.artist.ArtistShopObserver
import app.base.BaseActivity2
import app.databinding.AddressSearchBindingBase2
import app.dialog.ClickDispatcher2
import co.valmetro.weply.R
import holders.MixedItemAdapter

class SearchAddressActivity2(activity: BaseActivity2) : ActivityDialogHelper(activity), ArtistShopObserver {

    /**
     * A single adapter for the screen's lifetime; showAddresses replaces its items instead of
     * creating a new adapter.
     */
    val adapter: MixedItemAdapter = MixedItemAdapter(3)

    override fun initView(context: Context) {
        setContentLayout(R.layout.activity_search_address_korea_data)

        (getBinding() as AddressSearchBindingBase2).apply {
            closeButton.setOnClickListener(ClickDispatcher2(this@SearchAddressActivity2, 6))
            keywordEditText.addTextChangedListener(SearchKeywordWatcher(this, this@SearchAddressActivity2))
            // Inside apply, this is the binding, so the clear button's dispatcher gets the binding
            // while the close button's gets the screen.
            deleteImageView.setOnClickListener(ClickDispatcher2(this, 7))
            adapter.callback = AnimBuilder(this@SearchAddressActivity2)
            addressRecyclerView.adapter = adapter
            keywordEditText.requestFocus()
            // Focus is requested at once; the posted task runs 300 ms later.
            keywordEditText.postDelayed(androidx.activity.b_2(this@SearchAddressActivity2, 11), 300L)
        }
    }

    /**
     * Shows the count, formatted by formatNumber, and replaces the adapter items; an empty list
     * shows a count of zero. notifyDataSetChanged redraws the whole list.
     */
    fun showAddresses(addressList: ArrayList<AddressInterface>) {
        (getBinding() as AddressSearchBindingBase2).totalCountTextView.text =
            getFormattedString(R.string.t_total_formatter_results, formatNumber(addressList.size))
        with(adapter) {
            replaceItems(addressList)
            notifyDataSetChanged()
        }
    }

    /**
     * These three toggles use GONE rather than INVISIBLE, so a hidden view takes no layout space.
     */
    fun setGuideVisible(show: Boolean) {
        with(getBinding() as AddressSearchBindingBase2) {
            guideScrollView.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    fun setResultVisible(show: Boolean) {
        with(getBinding() as AddressSearchBindingBase2) {
            resultLayout.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    fun setNoResultVisible(show: Boolean) {
        with(getBinding() as AddressSearchBindingBase2) {
            noSearchResultsTextView.visibility = if (show) View.VISIBLE else View.GONE
        }
    }
}
