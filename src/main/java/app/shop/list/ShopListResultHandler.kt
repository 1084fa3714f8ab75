/*
 * Handles the shop list presenter's asynchronous results, and the constructor's type picks which
 * result an instance serves. Type 2 stores fetched categories into the presenter's artist items,
 * category list and per-category product cache. Type 0 resolves the selected category and its
 * name, loads products, hides the refresh indicator and hands a list request to SafeRunner. Type 1
 * fills the adapter and releases the presenter's lock. Any other type treats its input as an
 * error.
 */
package app.shop.list

import android.view.View
import app.artist.SafeRunner
import app.config.AppConfig
import app.databinding.SwipeListBaseBinding
import app.shop.tab.ShopListRequest
import app.support.LambdaBase
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.entity.APIError
import co.valmetro.weply.entity.SaleCategories
import co.valmetro.weply.screen.shop.list.list.ShopListFragmentPresenter
import currency.CurrencyType
import network.ApiErrorParser
import retrofit2.HttpException
import java.net.HttpURLConnection

class ShopListResultHandler(val presenter: ShopListFragmentPresenter, val type: Int) : LambdaBase(1), Function1<Any?, Unit> {

    /**
     * Type 3 checks HTTP 404 responses itself. Other types, and any 404 whose body fails to parse,
     * go to the shared error handler. A null error fails at the !! assertion.
     */
    fun invoke(p0: Throwable?) {
        when (this.type) {
            3 -> {
                if (p0 is HttpException && p0.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                    val errorResponse: APIError? = ApiErrorParser.parse(p0)
                    if (errorResponse != null) {
                        val errorCode: Int? = errorResponse.code
                        // A parsed 404 with a missing code or any code other than -40062 is shown
                        // as an API error; only -40062 closes the activity with result -10002.
                        if (errorCode == null || errorCode != -40062) {
                            this.presenter.showApiError(p0.code(), errorResponse, false, false)
                            return
                        }
                        this.presenter.activity.setResult(-10002)
                        this.presenter.finishActivity()
                        return
                    }
                }
                BaseExceptionFragmentPresenter.handleError(this.presenter, p0!!)
            }
            else -> {
                BaseExceptionFragmentPresenter.handleError(this.presenter, p0!!)
            }
        }
    }

    /**
     * Each branch casts the Any? argument to the type it expects, so a mismatched value throws
     * ClassCastException.
     */
    override fun invoke(p0: Any?): Unit =
        when (this.type) {
            0 -> {
                val selectedCategoryId: Long = this.presenter.viewModel.selectedCategoryId
                // If the selection is not cached, the first cached category is used instead. An
                // empty cache keeps the current selection.
                this.presenter.viewModel.selectedCategoryId = if (!this.presenter.cache.keys.contains(selectedCategoryId)) {
                    this.presenter.cache.keys.firstOrNull() ?: selectedCategoryId
                } else {
                    selectedCategoryId
                }
                // The name is looked up by the id just resolved; if no category matches, the name
                // is null.
                this.presenter.viewModel.categoryName = this.presenter.list.firstOrNull { it.id == this.presenter.viewModel.selectedCategoryId }?.name
                this.presenter.loadProducts()
                val binding: SwipeListBaseBinding = (this.presenter.fragment.fragmentView as ShopListViewHolder).binding as SwipeListBaseBinding
                binding.swipeRefreshLayout.isRefreshing = false
                SafeRunner.tryBlock(ShopListRequest(
                    this.presenter.viewModel.sortType,
                    this.presenter.viewModel.categoryName,
                    this.presenter.viewModel.isSoldOut)
                )
                Unit
            }
            1 -> {
                val pair = p0 as Pair<*, *>
                val view: ShopListViewHolder = this.presenter.fragment.fragmentView as ShopListViewHolder
                // pair.first is a count, and zero shows the empty-products text; visibility 0 is
                // View.VISIBLE and 8 is View.GONE.
                val isEmpty = (pair.first as Number).toInt() == 0
                val emptyProductTextView: View = (view.binding as SwipeListBaseBinding).textView
                emptyProductTextView.visibility = if (isEmpty) 0 else 8
                val items = pair.second as List<Any>
                val categoryId = this.presenter.viewModel.selectedCategoryId
                val currencyType: CurrencyType = AppConfig.currencyType
                val adapter = view.adapter
                adapter.currency = currencyType
                // The adapter's items are replaced, not appended to, and a full redraw follows.
                adapter.items.clear()
                adapter.items.addAll(items)
                adapter.selectedCategoryId = categoryId
                adapter.notifyDataSetChanged()
                this.presenter.releaseLock()
                Unit
            }
            2 -> {
                val categories = p0 as SaleCategories
                // Each collection is cleared before it is refilled, so a repeated load replaces
                // the data instead of duplicating it.
                this.presenter.items.clear()
                this.presenter.items.addAll(categories.artistList)
                this.presenter.list.clear()
                this.presenter.cache.clear()
                this.presenter.list.addAll(categories.saleCategoryList.map { it.category })
                // Maps each category id to its product list; if two entries share an id,
                // associateBy keeps the last one.
                this.presenter.cache.putAll(
                    categories.saleCategoryList.associateBy({ saleCategory ->
                        saleCategory.category.id
                    }, { saleCategory ->
                        saleCategory.productList
                    })
                )
                Unit
            }
            else -> {
                // Unknown types go to the Throwable overload; a non-Throwable argument throws
                // ClassCastException here.
                this.invoke(p0 as Throwable?)
                Unit
            }
        }
}
