/*
 * Puts several presenter callbacks into one function object, with caseId choosing the branch that
 * runs. Case 0 turns swiping on the category pager on or off. Case 1 applies a loaded category
 * list to the view model and the tabs. Cases 3 and 4 return user-configuration requests as the
 * next reactive step. Case 2 and any other id pass the value as a throwable to the error overload.
 */
package app.shop.tab

import android.view.View
import currency.CurrencyType
import app.config.AppConfig
import app.databinding.ShopCategoryBinding as ShopTabBinding
import network.ApiErrorParser
import co.valmetro.weply.entity.Category
import co.valmetro.weply.screen.shop.list.ShopTabPresenter
import io.reactivex.Single
import kotlin.jvm.internal.Lambda
import retrofit2.HttpException

/**
 * Callbacks of [ShopTabPresenter], the one to run is chosen by [caseId].
 */
internal class ShopTabLambda(
    private val presenter: ShopTabPresenter,
    val caseId: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (caseId) {
            0 -> {
                // True disables user swiping and false enables it.
                return ((presenter.activity.bindingView as ShopTabView).binding as ShopTabBinding).categoryViewPager
                    .setUserInputEnabled(!(value as Boolean))
            }
            1 -> {
                val data = value as List<Category>?
                presenter.onCategoryListLoaded()
                presenter.viewModel.categoryList.clear()
                // A null list throws here, after the old categories have already been cleared.
                presenter.viewModel.categoryList.addAll(data!!)
                // With no categories, the view shows its empty state and the lock is released
                // before returning, so no tabs or pages are bound.
                if (presenter.viewModel.categoryList.isEmpty()) {
                    (presenter.activity.bindingView as ShopTabView).setEmptyState(true)
                    presenter.releaseLock()
                    return Unit
                }
                (presenter.activity.bindingView as ShopTabView).setEmptyState(false)
                val firstCategory = presenter.viewModel.categoryList.firstOrNull {
                    it.id == presenter.viewModel.selectedCategoryId()
                }
                // If the stored id is 0 or not in the list, it is replaced by the first category's
                // id. For example, stored id 7 with loaded ids 3 and 5 becomes 3.
                if (firstCategory == null || presenter.viewModel.selectedCategoryId() == 0L) {
                    val innerFirstCategory = presenter.viewModel.categoryList.first()
                    presenter.viewModel.categoryIdPreference.set(innerFirstCategory.id)
                    presenter.viewModel.selectedCategoryName = innerFirstCategory.name
                } else {
                    presenter.viewModel.selectedCategoryName = firstCategory.name
                }
                val view = presenter.activity.bindingView as ShopTabView
                val categoryId = presenter.viewModel.selectedCategoryId()
                val binding = view.binding as ShopTabBinding
                binding.categoryTabUnderLineView.visibility = if (data.isEmpty()) View.INVISIBLE else View.VISIBLE
                // The callback is detached before the tabs and adapter are rebuilt, so the rebuild
                // does not trigger selection handling.
                binding.categoryViewPager.unregisterOnPageChangeCallback(view.pageCallback)
                binding.categoryTabLayout.removeAllTabs()
                binding.categoryViewPager.offscreenPageLimit = data.size
                // For example, loaded ids 3, 5 and 9 with stored id 5 give position 1, the second
                // page.
                var position = data.indexOfFirst { it.id == categoryId }
                if (position == -1) {
                    position = 0
                }
                // The page callback is registered after binding so that restoring the page does not report a selection
                if (position == 0) {
                    binding.categoryViewPager.registerOnPageChangeCallback(view.pageCallback)
                    view.bindCategories(data)
                } else {
                    // Binding first means the adapter exists before the jump. The callback then
                    // sees the chosen page but skips it, because its id equals the stored one.
                    view.bindCategories(data)
                    binding.categoryViewPager.registerOnPageChangeCallback(view.pageCallback)
                    binding.categoryViewPager.setCurrentItem(position, false)
                }
                return Unit
            }
            2 -> {
                invoke(value as Throwable?)
                return Unit
            }
            3 -> {
                val currencyType = value as CurrencyType
                // The shop type is set before the request. The request's arguments are read from
                // AppConfig at call time.
                presenter.setShopType(currencyType = currencyType)
                return presenter.api.requestUserConfiguration(
                    AppConfig.currency,
                    AppConfig.language,
                    AppConfig.artist,
                    AppConfig.artistShop
                )
            }
            4 -> {
                // Logged-out users skip the update and get the incoming Boolean back wrapped in a
                // Single, so the chain still emits a value.
                return if (!presenter.isLoggedIn()) Single.just(value as Boolean)
                else presenter.api.updateUserConfiguration(
                    AppConfig.currency,
                    AppConfig.language,
                    AppConfig.artist,
                    AppConfig.artistShop
                )
            }
            else -> {
                invoke(value as Throwable?)
                return Unit
            }
        }
    }

    /**
     * Case 2 first releases the lock. A 404 whose parsed error code is -40062 sets result code
     * -10002 and finishes the activity. Other parsed 404 errors go to showApiError. Everything
     * else goes to handleException, which throws on null.
     */
    fun invoke(throwable: Throwable?) {
        when (caseId) {
            2 -> {
                presenter.releaseLock()
                if (throwable is HttpException && throwable.code() == 404) {
                    val error = ApiErrorParser.parse(throwable)
                    if (error != null) {
                        val code = error.code
                        if (code == null || code != -40062) {
                            presenter.showApiError(throwable.code(), error, false, false)
                            return
                        }
                        presenter.setResultCode(-10002)
                        presenter.finishActivity()
                        return
                    }
                }
                presenter.handleException(throwable!!)
            }
            else -> presenter.handleException(throwable!!)
        }
    }
}
