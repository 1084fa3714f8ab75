/*
 * Runs the location request for the shop detail screen in two stages. Type 0 builds a Single from
 * Singles.create() and flat-maps it through ShopDetailAction type 0, which sends a
 * UserLocationDto(true) through ApiGateway. The result is observed on the main thread. Success
 * goes to a copy of this action with type 1, and errors go to StaticCallbacks.locationTermError.
 * Type 1 takes the UserMe result and asks the presenter's LocationFinder for a location.
 */
package shop.detail.callbacks

import co.valmetro.weply.entity.UserMe
import co.valmetro.weply.screen.shop.detail.ShopDetailPresenter

import location.LocationFinder
import app.download.LocationListener
import reactivemain.MainSchedulers
import reactiveobserver.SingleCallbackObserver
import reactivesingle.SingleFlatMap
import reactivesingle.SingleObserveOn
import request.LocationRequestTask
import source.Singles

class LocationRequestAction(
    val presenter: ShopDetailPresenter,
    val requestCode: Int,
    val requestType: Int,
    val listener: LocationListener,
    val success: Boolean,
    val type: Int
) : (Any?) -> Any {

    /**
     * The argument is ignored for type 0; for any other type it must be a UserMe, or the cast
     * throws.
     */
    override fun invoke(p1: Any?): Any = when (type) {
        0 -> {
            val single = Singles.create()
            val flatMapped = SingleFlatMap(single, RxCallback(16, ShopDetailAction(presenter, 0)), 0)
            val observed = SingleObserveOn(flatMapped, MainSchedulers.mainThread(), 0)
            val onSuccess = RxCallback(
                17,
                LocationRequestAction(presenter, requestCode, requestType, listener, success, 1)
            )
            val onError = RxCallback(18, StaticCallbacks.locationTermError)
            val observer = SingleCallbackObserver(0, onSuccess, onError)
            observed.subscribe(observer)
            // The observer is kept with the presenter's other disposables, so the pending chain
            // can be cancelled along with them.
            presenter.addDisposable(observer)
            Unit
        }
        else -> requestAction(p1 as UserMe)
    }

    private fun requestAction(profile: UserMe) {
        // The loading indicator is shown only when success is true, and the same flag is passed on
        // to the LocationRequestTask.
        if (success) presenter.setLoading(true)
        (presenter.locationFinder.value as LocationFinder).requestLocation(
            LocationRequestTask(requestCode, requestType, 2, presenter, listener, success)
        )
    }

}
