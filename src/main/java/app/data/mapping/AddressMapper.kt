/*
 * Wraps one of several operations, chosen by kind, as a single function value. Kinds 0 and 1 call
 * an address lookup on the API and map its Single through AddressCallback. Every other kind feeds
 * a fixed run of parameter and returns calls into a function enhancement builder. The strings
 * first and second are reused by every branch, so what they hold depends on kind, and the argument
 * passed in must be of the type the kind expects.
 */
package app.data.mapping

import app.shop.callbacks.AddressCallback
import api.WeplyApi
import io.reactivex.Single
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.a
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.b
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.c

class AddressMapper(
        private val kind: Int,
        private val first: String,
        private val second: String,
): (Any?) -> Any {

    // kinds 0 and 1 query an address service, all other kinds describe a function enhancement
    override fun invoke(p1: Any?): Any = when(kind) {
        // A WeplyApi argument is needed here, and any other type throws ClassCastException.
        0, 1 -> request(p1 as WeplyApi)
        else -> {
            enhance(p1 as SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder)
            // The builder's result is dropped, so the non-request kinds always yield Unit.
            Unit
        }
    }

    /**
     * Kind 0 tags its callback with 3. Any other kind, including values above 1 when request is
     * called directly, takes the detail lookup and tags it with 5.
     */
    fun request(p1: WeplyApi): Single<*> = when(kind) {
        0 -> p1.getKoreaAddresses(first).map(AddressCallback(second, 3))
        else -> p1.getUsDetailAddress(first).map(AddressCallback(second, 5))
    }

    /**
     * Calls are recorded in order, so reordering them changes what is built. Kind 5 passes first
     * to two parameter calls.
     */
    fun enhance(p1: SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder) = when(kind) {
        2 -> {
            p1.parameter(first, b)
            p1.parameter(second, b, b, a, a)
            p1.returns(first, a)
        }
        3 -> {
            p1.parameter(first, b)
            p1.parameter(second, b, b, b)
            p1.returns(first, b)
        }
        4 -> {
            p1.parameter(first, b)
            p1.parameter(second, b, b, c, a)
            p1.returns(first, a)
        }
        5 -> {
            p1.parameter(first, b)
            p1.parameter(first, c)
            p1.parameter(second, b, c, c, a)
            p1.returns(first, a)
        }
        6 -> {
            p1.parameter(first, c)
            p1.returns(second, b, c)
        }
        else -> {
            p1.parameter(first, a)
            p1.returns(second, b, c)
        }
    }
}
