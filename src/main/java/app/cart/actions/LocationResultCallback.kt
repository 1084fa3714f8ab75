/*
 * Wraps another LocationListener so the owning presenter leaves its busy state before each
 * location event is forwarded unchanged to the delegate. A cart owner hides loading and, when
 * hideProgress is set, turns off its view's updating state. Checkout and detail owners release
 * their lock and, when hideProgress is set, hide progress. onStart is passed straight through with
 * no cleanup. An owner whose class doesn't match the kind makes the cast throw ClassCastException.
 */
package app.cart.actions

import android.location.Location
import app.download.LocationListener
import co.valmetro.weply.screen.cart.CartFragmentPresenter
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import co.valmetro.weply.screen.shop.detail.ShopDetailPresenter
import com.google.android.gms.common.api.ResolvableApiException

// kind selects the owner: 0 cart, 1 shop checkout, anything else shop detail
class LocationResultCallback(
    helper: CheckoutDialogListener,
    val owner: androidx.lifecycle.LifecycleEventObserver,
    val hideProgress: Boolean,
    val delegate: LocationListener,
    val kind: Int
) : LocationListener {
    val helper = helper

    /**
     * Starting needs no cleanup, so every kind just forwards the call.
     */
    override fun onStart() {
        when (kind) {
            else -> delegate.onStart()
        }
    }

    /**
     * The owner's busy state is cleared before the delegate hears of the failure, so the
     * delegate's code runs with loading already ended.
     */
    override fun onFailure() {
        when (kind) {
            0 -> {
                val p = owner as CartFragmentPresenter
                p.hideLoading()
                if (hideProgress) {
                    (p.fragment.getMvpView() as CartFragmentView).setUpdating(false)
                }
                delegate.onFailure()
            }
            1 -> {
                val p = owner as ShopCheckoutPresenter
                // releaseLock runs whether or not hideProgress is set; only the progress display
                // depends on the flag.
                p.releaseLock()
                if (hideProgress) {
                    p.hideProgress()
                }
                delegate.onFailure()
            }
            else -> {
                val p = owner as ShopDetailPresenter
                p.releaseLock()
                if (hideProgress) {
                    p.hideProgress()
                }
                delegate.onFailure()
            }
        }
    }

    /**
     * A resolvable settings problem ends the wait the same way a failure does, and the exception
     * is passed on unchanged so the delegate can handle it.
     */
    override fun onResolutionRequired(exception: ResolvableApiException) {
        when (kind) {
            0 -> {
                val p = owner as CartFragmentPresenter
                p.hideLoading()
                if (hideProgress) {
                    (p.fragment.getMvpView() as CartFragmentView).setUpdating(false)
                }
                delegate.onResolutionRequired(exception)
            }
            1 -> {
                val p = owner as ShopCheckoutPresenter
                p.releaseLock()
                if (hideProgress) {
                    p.hideProgress()
                }
                delegate.onResolutionRequired(exception)
            }
            else -> {
                val p = owner as ShopDetailPresenter
                p.releaseLock()
                if (hideProgress) {
                    p.hideProgress()
                }
                delegate.onResolutionRequired(exception)
            }
        }
    }

    /**
     * The location may be null and is forwarded exactly as received; the cleanup does not depend
     * on it.
     */
    override fun onLocation(location: Location?) {
        when (kind) {
            0 -> {
                val p = owner as CartFragmentPresenter
                p.hideLoading()
                if (hideProgress) {
                    (p.fragment.getMvpView() as CartFragmentView).setUpdating(false)
                }
                delegate.onLocation(location)
            }
            1 -> {
                val p = owner as ShopCheckoutPresenter
                p.releaseLock()
                if (hideProgress) {
                    p.hideProgress()
                }
                delegate.onLocation(location)
            }
            else -> {
                val p = owner as ShopDetailPresenter
                p.releaseLock()
                if (hideProgress) {
                    p.hideProgress()
                }
                delegate.onLocation(location)
            }
        }
    }
}
