/*
 * Builds the US address search screen. It wires the back and clear buttons, the keyword watcher
 * that starts searches and the result list adapter. It also exposes visibility toggles and
 * showResults for the presenter's callbacks to drive.
 */
package search.address.us

import android.content.Context
import android.view.View
import androidx.activity.b_2
import co.valmetro.weply.R
import co.valmetro.weply.entity.USPredictionAddress
import co.valmetro.evlera.widget.BeNXEditText
import app.artist.ActivityDialogHelper
import app.artist.ArtistShopObserver
import app.base.BaseActivity2
import app.databinding.AddressBindingBase
import app.dialog.ClickDispatcher2
import holders.MixedItemAdapter
import java.util.ArrayList

class SearchAddressView(activity: BaseActivity2) : ActivityDialogHelper(activity), ArtistShopObserver {

    val adapter = MixedItemAdapter(4)

    override fun initView(context: Context) {
        setContentLayout(R.layout.activity_search_address_us_data)
        binding.run {
            this as AddressBindingBase
            backButton.setOnClickListener(
                ClickDispatcher2(this@SearchAddressView, 8))

            // The watcher gets the binding to reach the clear icon, and this view to reach the
            // presenter.
            val keywordWatcher = SearchKeywordWatcher(this, this@SearchAddressView)
            keywordEditText.run {
                val editText = this as BeNXEditText
                editText.addTextChangedListener(keywordWatcher)
            }
            // Inside binding.run, this refers to the binding rather than the view, so this
            // dispatcher is given the binding.
            deleteImageView.setOnClickListener(
                    ClickDispatcher2(this, 9))

            adapter.run {
                actionCallback = ActionSwitchMap(this@SearchAddressView)
                recyclerView.adapter = this
            }

            // Focus is requested at once; the posted task runs 300 ms later.
            with(keywordEditText) {
                requestFocus()
                postDelayed(b_2(this@SearchAddressView, 12), 300)
            }
        }
    }

    fun setGuideVisible(visible: Boolean) {
        val binding = binding as AddressBindingBase
        // GONE rather than INVISIBLE, so hidden sections take no layout space.
        binding.guideScrollView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setNoResultsVisible(visible: Boolean) {
        val binding = binding as AddressBindingBase
        binding.noSearchResultsTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setResultsVisible(visible: Boolean) {
        val binding = binding as AddressBindingBase
        binding.resultLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showResults(addressList: ArrayList<USPredictionAddress>) {
        // The total line is built from the list size before the adapter receives the same list.
        val resultsQuantity = getQuantityText(addressList.size)
        val resultsText = getFormattedText2(
            R.string.t_total_formatter_results,
            resultsQuantity)

        binding.run {
            this as AddressBindingBase
            totalResultsTextView.text = resultsText
        }

        adapter.run {
            replaceItems(addressList)
            // A full refresh is used because the list's contents are replaced wholesale on each
            // search.
            notifyDataSetChanged()
        }
    }

}
