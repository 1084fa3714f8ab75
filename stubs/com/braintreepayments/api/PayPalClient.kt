// Stand-in for Braintree's PayPal client (com.braintreepayments.api), which no registry here
// serves; only the members PayPalActivity and its callbacks call, under the shortened names the
// app calls them by: the client made from the checkout's token (p_2), its device-data collector
// (i0_2, h0_2) and the PayPal client (d1_2). No payment is ever made: a PayPal request is answered
// as cancelled by the buyer (UserCanceledException), so the order stays unpaid. The checkout's own
// PayPal step calls the same client, collector and PayPal client by other shortened names (h_2,
// b0_2, p0_2, l0_2), which end the same way.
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
    fun b(callback: b0_2) = callback.onConfiguration(authorization)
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

/** The Braintree client under the shortened name the checkout makes it by (from the screen and the order's token). */
typealias h_2 = p_2

/**
 * Under one shortened name, as the checkout calls it: a client's device-data collector
 * (`b0_2(client)`), and the collector's configuration step (`b0_2(loader, context, callback)`),
 * which hands the device data (a correlation id) to its callback once the client is configured.
 */
class b0_2 private constructor(val client: p_2?, val callback: DataCollectorCallback?) {
    constructor(client: p_2) : this(client, null)
    constructor(loader: p0_2, context: Context, callback: DataCollectorCallback) : this(loader.client, callback)

    fun onConfiguration(configuration: String) = callback?.onResult("{\"correlation_id\":\"${UUID.randomUUID()}\"}", null)
}

/** The device-data loader of a client and its collector. */
class p0_2(val client: p_2, val collector: b0_2, val kind: Int)

/** The PayPal client as the checkout makes it (the same client as d1_2): [f] gets the outcome, [e] holds an outcome still to be delivered. */
class l0_2(val activity: FragmentActivity, val client: p_2) {
    @JvmField var f: PayPalListener? = null
    @JvmField var e: Exception? = null

    /** Delivers a pending outcome to the listener. */
    fun e(pending: Exception) {
        e = null
        f?.onPayPalFailure(pending)
    }

    /** Starts the PayPal flow for [request]; the buyer never approves here, so it ends cancelled. */
    fun tokenizePayPalAccount(activity: FragmentActivity, request: k0_2) =
        e(UserCanceledException("User canceled PayPal."))
}
