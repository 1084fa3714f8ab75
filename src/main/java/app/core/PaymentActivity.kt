/*
 * Base for a payment screen that turns redirect URIs into a payment outcome and picks the
 * back-button behaviour from it. checkUri fills resultStatus and orderId from URIs on the listed
 * hosts, and onBackPressed reads them to confirm cancelling, open the order list or detail in
 * MainActivity, or finish. requestPaymentResult keeps one background request at a time and
 * delivers it on the main thread; onDestroy disposes it and dismisses any shown dialog.
 */
package app.core

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.AssetManager
import android.net.Uri
import app.alert.AlertDialogBuilder
import app.async.jobs.BackgroundTask
import callbacks.PaymentResultCallback as LambdaDispatcher
import app.dialog.DialogWrapper
import app.dispatch.ActivityDelegateOwner
import app.logging.Logger2
import app.shop.list.CallbackWrapper
import app.util.AppHelper
import co.valmetro.weply.R
import co.valmetro.weply.screen.main.MainActivity
import shipping.register.SelectionMapper
import java.net.URISyntaxException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.internal.observers.ConsumerSingleObserver

abstract class PaymentActivity : ActivityDelegateOwner() {
    companion object {
        const val NO_STATUS_CODE = 0
    }

    /**
     * Starts as NONE and changes only when checkUri sees a status query parameter; its ordinal
     * picks the back-button branch.
     */
    var resultStatus: ShippingAddressActivityHost = ShippingAddressActivityHost.NONE
    var orderId: Long? = null

    /**
     * The latest in-flight result request, kept so a new request or onDestroy can dispose it.
     */
    var subscription: ConsumerSingleObserver<*>? = null
    var dialog: DialogWrapper? = null

    abstract fun onPaymentFinished()

    final override fun finish() {
        super.finish()
        onPaymentFinished()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
    }

    final override fun getAssets(): AssetManager {
        return resources.assets
    }

    fun requestPaymentResult(url: String, orderSheetNumber: String?, callback: LambdaDispatcher) {
        // Disposing the previous observer first means only the newest request can reach its
        // callback.
        val subscription = subscription
        subscription?.dispose()

        // The callable runs on the io scheduler and its result is handed to the main thread, so
        // both consumers may touch views.
        val single = SingleFromCallable(
            BackgroundTask(
                5,
                url,
                orderSheetNumber
            )
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
        val mainThread = SingleObserveOn(single, AndroidSchedulers.mainThread())

        val observer = ConsumerSingleObserver(
            CallbackWrapper(
                4,
                SelectionMapper(1, callback)
            ),
            CallbackWrapper(
                5,
                LambdaDispatcher(
                    this,
                    3
                )
            )
        )

        mainThread.subscribe(observer)
        this.subscription = observer
    }

    val allowedHosts = listOf(
        "store.example",
        "qa.storedev.example",
        "dev.storedev.example",
        "app.store.example",
        "q.appdev.example",
        "q2.appdev.example",
        "d.appdev.example"
    )

    fun checkUri(uri: Uri) {
        // Hosts are lowercased before the list lookup, so a host in any letter case matches; URIs
        // without a host or on other hosts are ignored entirely.
        val host = uri.host?.lowercase()
        if (host == null || host !in allowedHosts) {
            return
        }

        val statusString = uri.getQueryParameter("status")
        // An absent status leaves resultStatus untouched, while a blank or unmatched value resets
        // it to NONE.
        if (statusString != null) {
            var status: ShippingAddressActivityHost = ShippingAddressActivityHost.NONE
            if (!statusString.isBlank()) {
                try {
                    val upperStatus = statusString.uppercase()
                    // Names compare in upper case on both sides, so a query value matches the
                    // constant spelled with the same letters in any case.
                    val matched = ShippingAddressActivityHost.values().firstOrNull { it.name.uppercase() == upperStatus }
                    if (matched != null) {
                        status = matched
                    }
                } catch (e: Exception) {
                }
            }
            resultStatus = status
        }

        // Takes the first segment equal to payment ignoring case; e.g. the path
        // /a/Payment/SUCCESS/123 gives index 1, status success and orderId 123.
        uri.pathSegments?.let { paths ->
            val paymentIndex = paths.indexOfFirst { it.lowercase() == "payment" }.takeIf { it >= 0 }
            if (paymentIndex != null) {
                val status = paths.getOrNull(paymentIndex + 1)?.lowercase()
                if (status == "success") {
                    try {
                        // A missing segment leaves orderId unchanged; a non-numeric one throws, is
                        // caught and only logged.
                        val orderNumber = paths.getOrNull(paymentIndex + 2)?.toLong()
                        if (orderNumber != null) {
                            orderId = orderNumber
                        }
                    } catch (e: Exception) {
                        Logger2.logFailure()
                    }
                }
            }
        }
    }

    /**
     * Open external apps using the provided intent URI. Returns true when
     * the activity was started successfully; if no activity handles it,
     * falls back to the intent's package when one is set, else false.
     */
    fun handleIntentUrl(url: String): Boolean {
        val intent: Intent = try {
            Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        } catch (e: URISyntaxException) {
            // If the URL is not a valid intent URI, we can't open it.
            return false
        }
        // With the browsable category added and component and selector cleared, the intent
        // resolves only through its action, data and categories.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null

        try {
            startActivity(intent)
            return true
        } catch (e: ActivityNotFoundException) {
            val pkg = intent.`package`
            return if (pkg != null && !pkg.isBlank()) {
                AppHelper.openMarketApp(this, pkg, false)
            } else {
                false
            }
        }
    }

    override fun onBackPressed() {
        if (isFinishing) {
            return
        }

        // Branches follow the declaration order of the status values
        when (resultStatus.ordinal) {
            0 -> {
                val builder: AlertDialogBuilder =
                    AlertDialogBuilder(this).apply {
                        message = getString(R.string.t_are_you_sure_you_want_to_cancel_this_payment)
                        setPositiveButton(getString(R.string.t_yes))
                        positiveListener = DialogCallback(
                            this@PaymentActivity,
                            0
                        )
                        negativeText = getString(R.string.t_no)
                        cancelable = true
                        canceledOnTouchOutside = true
                    }
                dialog = DialogWrapper(builder)
                dialog!!.show()
            }

            2, 3 -> {
                // Without an order number the deep link opens the order list; otherwise it opens
                // the detail with orderSheetNumber set to orderId.
                val url = if (orderId == null) {
                    "storeapp://deeplink.store.example?view=orderList"
                } else {
                    "storeapp://deeplink.store.example?view=orderDetail&orderSheetNumber=$orderId"
                }

                val mainActivityIntent = MainActivity.createIntent(this, Uri.parse(url))
                // Added to the flags createIntent set; CLEAR_TOP with SINGLE_TOP brings an
                // existing MainActivity forward and clears activities above it.
                mainActivityIntent.flags =
                    (mainActivityIntent.flags or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivity(mainActivityIntent)
            }

            4 -> {
                finish()
            }

            else -> {
                // Every other ordinal, including 1, shows a second confirmation whose yes button
                // also finishes.
                val builder: AlertDialogBuilder =
                    AlertDialogBuilder(this).apply {
                        title = getString(R.string.async_waiting_back_dialog_title)
                        message = getString(R.string.async_waiting_back_dialog_description)
                        setPositiveButton(getString(R.string.t_yes))
                        positiveListener = DialogCallback(
                            this@PaymentActivity,
                            1
                        )
                        negativeText = getString(R.string.t_no)
                        cancelable = true
                        canceledOnTouchOutside = true
                    }
                dialog = DialogWrapper(builder)
                dialog!!.show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here avoids leaking a dialog window, and disposing stops a pending result
        // from reaching a destroyed activity.
        if (dialog != null) {
            dialog!!.dismiss()
        }
        if (subscription != null) {
            subscription!!.dispose()
        }
    }
}
