package app.remote

import api.WeplyApi
import app.shop.callbacks.AddressCallback
import io.reactivex.Single
import kotlin.jvm.internal.Lambda

/**
 * A call of an outside address service on a full [url], picked by kind: 0 the Korea keyword search
 * (its addresses in [argument], the language code), 1 the US place details. The same calls stand as
 * kinds 0 and 1 of app.data.mapping.AddressMapper, which stays out of the build: its other kinds
 * name kotlin-reflect classes that are package-private.
 */
class AddressSearchCall(val kind: Int, val url: String, val argument: String) : Lambda<Single<*>>(1), Function1<WeplyApi, Single<*>> {
    override fun invoke(api: WeplyApi): Single<*> = when (kind) {
        0 -> api.getKoreaAddresses(url).map(AddressCallback(argument, 3))
        else -> api.getUsDetailAddress(url).map(AddressCallback(argument, 5))
    }
}
