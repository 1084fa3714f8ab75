// Stand-in for Braintree's PayPal client (com.braintreepayments.api), which no registry here
// serves; only the members PayPalActivity and its callbacks call, under the shortened names the
// app calls them by: the client made from the checkout's token (p_2), its device-data collector
// (i0_2, h0_2) and the PayPal client (d1_2). No payment is ever made: a PayPal request is answered
// as cancelled by the buyer (UserCanceledException), so the order stays unpaid.
package com.braintreepayments.api

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import java.util.UUID

class InvalidArgumentException(message: String) : Exception(message)

class UserCanceledException(message: String) : Exception(message)

/** The Braintree client for one authorization (a client token or tokenization key). */
class p_2(context: Context, val authorization: String) {
    init {
        if (authorization.isBlank()) throw InvalidArgumentException("Authorization provided is invalid: $authorization")
    }

    /** Hands the client's configuration to [callback]; the stand-in's configuration is its authorization. */
    fun b(callback: h0_2) = callback.onConfiguration(authorization)
}

/** The device-data collector of a client. */
class i0_2(@JvmField val a: p_2)

/** What the collector hands device data (or the error) to. */
fun interface DataCollectorCallback {
    fun onResult(deviceData: String?, error: Exception?)
}

/** The collector's configuration step: once configured, the device data (a correlation id) goes to [callback]. */
class h0_2(val collector: i0_2, val context: Context, val activity: Activity?, val callback: DataCollectorCallback) {
    fun onConfiguration(configuration: String) = callback.onResult("{\"correlation_id\":\"${UUID.randomUUID()}\"}", null)
}

/** What the PayPal client reports a failed or cancelled PayPal flow to. */
fun interface PayPalListener {
    fun onPayPalFailure(error: Exception)
}

/** A PayPal checkout request: amount, currency, shipping address and the billing agreement of a one-click payment. */
class k0_2(val amount: String) {
    @JvmField var o: String? = null
    @JvmField var f: w1_2? = null
    @JvmField var p: Boolean = false
    @JvmField var c: String? = null
}

/** The PayPal client of an activity: [c] gets the outcome, [d] holds a browser-switch result still to be delivered. */
class d1_2(val activity: FragmentActivity, val client: p_2) {
    @JvmField var c: PayPalListener? = null
    @JvmField var d: Exception? = null

    /** Delivers a pending outcome to the listener. */
    fun c(pending: Exception) {
        d = null
        c?.onPayPalFailure(pending)
    }

    /** Starts the PayPal flow for [request]; the buyer never approves here, so it ends cancelled. */
    fun tokenizePayPalAccount(activity: FragmentActivity, request: k0_2) =
        c(UserCanceledException("User canceled PayPal."))
}

/** The shipping address handed to PayPal (the checkout's address as a parcel). */
typealias w1_2 = PostalAddress
