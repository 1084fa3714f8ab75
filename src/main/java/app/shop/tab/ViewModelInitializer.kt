package app.shop.tab

import co.valmetro.base.BaseFragmentPresenter
import co.valmetro.base.BasePresenter

/**
 * Gives the category tab screen's view model from the activity the presenter belongs to, so the
 * tab presenter (kind 0) and its pages (kind 1) share one instance.
 */
class ViewModelInitializer(private val presenter: Any, private val kind: Int = 1) : () -> ShopListViewModel {
    override fun invoke(): ShopListViewModel = when (kind) {
        0 -> (presenter as BasePresenter).createViewModel(ShopListViewModel::class.java)
        else -> (presenter as BaseFragmentPresenter).createActivityViewModel(ShopListViewModel::class.java)
    } as ShopListViewModel
}
