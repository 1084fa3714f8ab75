/*
 * Runs an address search on every keyword edit. A blank keyword clears the results and shows the
 * guide; any other keyword replaces the pending search with a new request. Results and errors
 * reach SearchResultHandler on the main thread. The disposable is kept on the presenter so the
 * next edit can drop it.
 */
package app.searchaddress

import app.download.ServerEnvironment
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.config.AppConfig
import app.databinding.AddressSearchBindingBase2
import app.remote.AddressSearchCall
import co.valmetro.weply.screen.common.search.address.korea.SearchAddressPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import api.ApiGateway

class SearchKeywordWatcher(
    val binding: AddressSearchBindingBase2,
    val view: SearchAddressActivity2,
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
            if (editable != null) {
                val keyword = editable.toString()
        
                // The clear button shows only when the text has a non-whitespace character; "  "
                // hides it.
                binding.deleteImageView.visibility = if (keyword.isBlank()) View.GONE else View.VISIBLE
                val presenter = view.getPresenter() as SearchAddressPresenter
                val searchKeyword = editable.toString()
                // Cancel the search that is still running for the previous keyword
                presenter.searchDisposable?.let { presenter.disposables.remove(it) }
                presenter.keyword = searchKeyword
                // A blank keyword sends no request; the emptied list is shown before the state
                // returns to GUIDE.
                if (searchKeyword.isBlank()) {
                    val items = presenter.items
                    items.clear()
                    (presenter.activity.getView() as SearchAddressActivity2).showAddresses(items)
                    presenter.setSearchState(SearchState.GUIDE)
                } else {
                    val language = AppConfig.evleraLanguage.code
                    // The keyword is URL-encoded so spaces and non-ASCII characters fit in the
                    // query; "a b" becomes "a+b".
                    val url = ServerEnvironment.addressServiceUrl("https://www.juso.go.kr/addrlink/addrLinkApi.do?currentPage=1&countPerPage=30&keyword=" +
                        URLEncoder.encode(searchKeyword) +
                        "&resultType=json&confmKey=YOUR_CONFM_KEY")
                    // The request starts after a 300 ms delay, so a search dropped by the next
                    // edit within that time is never subscribed. Kind 0 handles results and kind 1
                    // handles errors.
                    val disposable = ApiGateway.call(AddressSearchCall(0, url, language))
                        .delaySubscription(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SearchResultHandler(presenter, 0), SearchResultHandler(presenter, 1))
                    presenter.searchDisposable = disposable
                    presenter.addDisposable(disposable)
                }
            }
        }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }


}
