/*
 * Serves as both an Rx Action and an Rx Consumer, with actionType choosing the behaviour. As a
 * Consumer, types 2 and 6 post Pair(2, true) to eventData, and type 2 also opens the shop; any
 * other type marks the presenter initialized and forces a reload. As an Action, type 0 stops the
 * refresh spinner, 3 shows the logged-out state, and 4 starts a request; 1 and unlisted types
 * release the presenter's lock.
 */
package app.my

import api.ApiCall
import io.reactivex.android.schedulers.AndroidSchedulers
import co.valmetro.weply.R
import co.valmetro.weply.screen.my.MyFragmentPresenter
import databinding.FragmentMyBinding
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.internal.observers.ConsumerSingleObserver
import api.ApiGateway

class MyFragmentAction(val presenter: MyFragmentPresenter, val actionType: Int) : io.reactivex.functions.Action, io.reactivex.functions.Consumer<Any?> {
    override fun accept(value: Any?) {
        when(actionType) {
            2 -> {
                presenter.viewModel.eventData.postValue(Pair(2, true))
                presenter.openEvleraShop()
            }
            6 -> {
                presenter.viewModel.eventData.postValue(Pair(2, true))
            }
            else -> {
                presenter.initialized = true
                presenter.reload(true)
            }
        }
    }

    override fun run() {
        val presenter = presenter
        when(actionType) {
            // The casts assume the fragment view is a MyDataView whose binding is a
            // FragmentMyBinding.
            0 -> {
                ((presenter.fragment.fragmentView as MyDataView).getBinding() as FragmentMyBinding).refreshLayout.isRefreshing = false
            }
            1 -> {
                presenter.releaseLock()
            }
            3 -> {
                ((presenter.fragment.fragmentView as MyDataView)).showToast(0, presenter.getString(R.string.t_logged_out_successfully))
                val fragment = presenter.fragment
                (fragment.fragmentView as MyDataView).setRecyclerVisible(false)
                (fragment.fragmentView as MyDataView).setWelcomeVisible(true)
                presenter.loadAndShow()
                presenter.releaseLock()
            }
            4 -> {
                // Observed on the main thread; success reloads the page
                val observer = ConsumerSingleObserver(MyFragmentAction(presenter, 7), MyFragmentCallback(8, MyPresenterAction(presenter, 14)))
                SingleObserveOn(ApiGateway.call(ApiCall.REQUEST), AndroidSchedulers.mainThread()).subscribe(observer)
                // Registering the observer lets the presenter dispose it along with its other
                // subscriptions.
                presenter.addDisposable(observer)
            }
            else -> {
                presenter.releaseLock()
            }
        }
    }
}
