/*
 * Collects the shop detail screen's callbacks into one callable. invoke(Any?) dispatches by type
 * to one of these: sending the location-term agreement, finishing an add-to-cart, re-enabling the
 * action button, opening the store listing, or error handling. Error types pass through the
 * Throwable overload, which dispatches by type again. It can call handleError, call showError,
 * clear loading, or, for a logged-in user, log out before the error is reported.
 */
package shop.detail.callbacks

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Window

import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.PairAction

import binding.DialogBinding

import co.valmetro.weply.R
import co.valmetro.weply.repository.remote.dto.request.UserLocationDto
import co.valmetro.weply.screen.shop.detail.ShopDetailPresenter
import co.valmetro.evlera.widget.BeNXTextView
import co.evlera.shop.authentication.CancellationException

import display.ScreenUtil
import helper.DialogHelper
import logsink.LogTree
import reactivecompletable.CompletableObserveOn
import reactivemain.MainSchedulers
import reactiveobserver.CompletableCallbackObserver
import remote.RemoteCall
import task.DialogTask
import views.ViewLookup
import api.ApiGateway

// type selects which presenter callback this instance performs
class ShopDetailAction(
    val presenter: ShopDetailPresenter,
    val type: Int
) : (Any?) -> Any {

    /**
     * Also reached from invoke(Any?) for every type not listed there, so types 7, 9 and any
     * unlisted number arrive here with the argument cast to Throwable.
     */
    operator fun invoke(throwable: Throwable) {
        when (type) {
            9 -> presenter.handleError(throwable)
            // The even error types 2 to 12 all just display the error.
            2, 4, 6, 8, 10, 12 -> presenter.showError(throwable)
            7 -> {
                // Type 7 only clears the loading state, and nothing is shown to the user.
                presenter.hideLoading()
                throwable.toString()
                LogTree.debug(*arrayOf<Any>())
            }
            else -> {
                // A cancellation is dropped silently: no logout and no message.
                if (throwable is CancellationException) {
                    return
                }
                // For a logged-in user, the error is reported only after logout completes, through
                // PairAction 15 holding the presenter and the throwable. A logout failure goes to
                // logoutError. A logged-out user sees the error directly.
                if (presenter.isLoggedIn()) {
                    val completable = (presenter.model as ShopDetailModel).logout()
                    val source = CompletableObserveOn(completable, MainSchedulers.mainThread(), 0)
                    val onComplete = PairAction(15, presenter, throwable)
                    val onError = RxCallback(19, StaticCallbacks.logoutError)
                    source.subscribe(CompletableCallbackObserver(0, onError, onComplete))
                } else presenter.showError(throwable)
            }
        }
    }

    /**
     * Types 3 and 5 always re-enable the action. Any other type, such as 11, enables it only when
     * options are selected. For example, a null or empty map gives false, and a one-entry map
     * gives true.
     */
    fun refreshCartMenu() {
        when (type) {
            3, 5 -> {
                (ShopDetailPresenter.getDetailView(presenter) as ShopDetailView).setActionEnabled(true)
                presenter.hideLoading()
            }
            else -> {
                val view = ShopDetailPresenter.getDetailView(presenter)
                val options = presenter.getDetailState().selectedOptions.currentValue() as Map<*, *>?
                (view as ShopDetailView).setActionEnabled(!options.isNullOrEmpty())
                presenter.hideLoading()
            }
        }
    }

    private fun onPurchased() {
        // -1 is Activity.RESULT_OK. It is set only when no result exists yet, so an earlier result
        // is not overwritten.
        if (!presenter.hasResult) {
            presenter.setResult(-1)
        }
        presenter.reloadCart()
        (presenter.activity.screenView() as ShopDetailView).setActionEnabled(true)
        val view = presenter.activity.screenView() as ShopDetailView
        val activity = view.activity
        // When the activity is finishing, the dialog is skipped, but the cart-updated flag and the
        // count request below still run.
        if (!activity.isFinishing) {
            view.resetDialog()
            // The dialog is 14 dp narrower than the screen. For example, a 1080 px wide screen at
            // density 3 gives 1080 - 42 = 1038 px.
            val width = ScreenUtil.screenWidth(activity.context()) - ScreenUtil.dpToPx(activity.context(), 14.0f)
            val root = LayoutInflater.from(activity.context())
                .inflate(R.layout.view_shop_detail_add_cart_dialog_data, null, false)
            // missingId tracks the lookup being attempted, so the exception below names the first
            // child view that was not found.
            var missingId = R.id.gotoCartTextView
            val gotoCartTextView = ViewLookup.findChildViewById(root, R.id.gotoCartTextView) as BeNXTextView?
            if (gotoCartTextView != null) {
                missingId = R.id.textView
                val textView = ViewLookup.findChildViewById(root, R.id.textView) as BeNXTextView?
                if (textView != null) {
                    val layout = root as ConstraintLayout
                    val binding = DialogBinding(layout, gotoCartTextView, textView, 4)
                    // Any earlier dialog is dismissed before the new one replaces it in
                    // view.dialog.
                    view.dialog?.dismiss()
                    gotoCartTextView.setOnClickListener(ShopDetailClickListener(view, 5))
                    val dialog: Dialog = DialogHelper.createDialog(view, layout, width, 81, 0.14f, 32)
                    val window: Window? = dialog.window
                    // A ColorDrawable with color 0 is fully transparent, so only the inflated
                    // layout's own background is drawn.
                    window?.setBackgroundDrawable(ColorDrawable(0))
                    // the add-to-cart dialog is handled again after a short delay
                    Handler(Looper.getMainLooper()).postDelayed(DialogTask(10, binding, view), 2500L)
                    view.dialog = dialog
                    // The early return skips the missing-view exception below.
                    presenter.isCartUpdated = true
                    presenter.requestCartCount(true)
                    return
                }
            }
            // Reached only when one of the two required child views is absent from the inflated
            // layout.
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        presenter.isCartUpdated = true
        presenter.requestCartCount(true)
    }

    /**
     * Type 0 returns the ApiGateway result, which LocationRequestAction's flat map passes along.
     * Type 1 and types 3, 5 and 11 return Unit.
     */
    override fun invoke(p1: Any?): Any = when (type) {
        0 -> {
            val dto = UserLocationDto(true)
            ApiGateway.call(RemoteCall(dto, 26))
        }
        1 -> onPurchased()
        2, 4, 6, 8, 10, 12, -> invoke(p1 as Throwable)
        3, 5, 11 -> refreshCartMenu()
        13 -> {
            // The store app's market URI is tried first. On any exception, the same intent is
            // retried with the web listing URL. If no activity handles that either, loading is
            // simply cleared.
            Intent(Intent.ACTION_VIEW).apply {
                try {
                    data = Uri.parse("market://details?id=co.valmetro.weply")
                    presenter.startActivity(this)
                } catch (e: Exception) {
                    data = Uri.parse("https://play.google.com/store/apps/details?id=co.valmetro.weply")
                    try {
                        presenter.startActivity(this)
                    } catch (e: ActivityNotFoundException) {
                        presenter.hideLoading()
                    }
                }
            }
            Unit
        }
        else -> invoke(p1 as Throwable)
    }
}
