/*
 * Runs a PayPal payment step through the Braintree library. onCreate reads the token, currency,
 * amount, postal address and one-click options from the intent. It finishes at once if the
 * currency or amount extra is missing, the token is blank or the amount is zero. Otherwise it
 * builds the Braintree objects, registers a PayPalResultListener on this activity, and after a 500
 * ms main-thread timer hands the one-click options to PayPalStartAction. The timer subscription is
 * kept so onDestroy can dispose it, and back presses are ignored.
 */
package co.valmetro.weply.screen.shop.order

import android.content.Intent
import android.content.res.AssetManager
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import callback.CollectorCallback

import com.braintreepayments.api.InvalidArgumentException
import com.braintreepayments.api.d1_2
import com.braintreepayments.api.h0_2
import com.braintreepayments.api.i0_2
import com.braintreepayments.api.p_2
import com.braintreepayments.api.w1_2

import currency.CurrencyType
import disposables.DisposableUtils
import logging.Logger
import observers.CallbackObserver
import paypal.PayPalErrorHandler
import paypal.PayPalResultListener
import paypal.PayPalStartAction
import reactive.ObserveOnSource
import reactive.TimerSource
import schedulers.MainThreadSchedulers

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class PayPalActivity : AppCompatActivity() {

    /**
     * Empty until onCreate accepts a non-blank token from the intent.
     */
    private var token: String = ""
    var currencyType: CurrencyType = CurrencyType.USD
    var paymentAmount: BigDecimal = BigDecimal.ZERO
    private var checkedOneClick: Boolean = false
    private var checkedOneClickDescription: String? = null
    var postalAddress: w1_2? = null
    var deviceData: String? = null
    private var isPaymentRequested: Boolean = false

    var braintreeClient: d1_2? = null

    private var paymentSubscription: CallbackObserver? = null

    override fun getAssets(): AssetManager = getResources().getAssets()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var isSupportPayPal = false

        intent?.let {
            val token = it.getStringExtra("token")

            // A missing or wrongly typed extra ends the let block early, which leaves
            // isSupportPayPal false.
            val currencyType = it.getSerializableExtra("currencyType").let {
                if (it is CurrencyType) { it } else { null }
            } ?: return@let

            this.currencyType = currencyType

            val paymentAmount = it.getSerializableExtra("paymentAmount").let {
                if (it is BigDecimal) { it } else { null }
            } ?: return@let

            this.paymentAmount = paymentAmount

            postalAddress = it.getParcelableExtra("postalAddress")

            checkedOneClick = it.getBooleanExtra("checkedOneClick", false)
            checkedOneClickDescription = it.getStringExtra("checkedOneClickDescription")

            // compareTo is used because it treats 0.00 and 0 as equal, whereas BigDecimal.equals
            // compares scale too and would let an amount of 0.00 through.
            if (!token.isNullOrBlank() && paymentAmount.compareTo(BigDecimal.ZERO) != 0) {
                isSupportPayPal = true
                this.token = token
            }
        }

        if (!isSupportPayPal) {
            finish()
            return
        }

        // Copied into locals for the client setup and the delayed start action below.
        val token = this.token
        val checkedOneClick = this.checkedOneClick
        val checkedOneClickDescription = this.checkedOneClickDescription

        try {
            val apiClient = p_2(this, token)

            val collector = i0_2(apiClient)
            val collectorCallback = CollectorCallback(this, 16)
            val configurationCallback = h0_2(collector, applicationContext, this, collectorCallback)
            collector.a.b(configurationCallback)

            val braintreeClient = d1_2(this, apiClient)

            braintreeClient.c = PayPalResultListener(this)

            braintreeClient.d?.also { braintreeClient.c(it) }

            this.braintreeClient = braintreeClient
        } catch (e: InvalidArgumentException) {
            Logger.DEFAULT.log(e.toString())

            finish()
        }

        // The start action runs 500 ms later on the main thread. The observer is stored so
        // onDestroy can cancel it if the screen closes first.
        val timer = TimerSource.INSTANCE.timer(500L, TimeUnit.MILLISECONDS)
        val observedTimer = ObserveOnSource(timer, MainThreadSchedulers.mainThread())
        val observer = CallbackObserver(PayPalStartAction(this, checkedOneClick, checkedOneClickDescription), PayPalErrorHandler.INSTANCE)
        observedTimer.subscribe(observer)
        paymentSubscription = observer
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Storing the new intent makes later getIntent calls return it; onCreate does not run
        // again for it.
        setIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Back presses are ignored on this screen.
    }

    override fun onDestroy() {
        // The subscription is disposed only when it exists and is not already disposed; a null one
        // is skipped.
        paymentSubscription.let {
            if (it?.isDisposed() == false) {
                it.let {
                    DisposableUtils.dispose(it)
                }
            }
        }

        super.onDestroy()
    }
}
