package app.callbacks

import api.WeplyApi
import io.reactivex.Single

/** Requests without a body, for the gateway (ApiGateway.call). */
object RequestBlocks {
    /** Takes every sold-out item out of the cart. */
    @JvmField
    val removeSoldOut: (WeplyApi) -> Single<*> = { api -> api.deleteSoldOutCartItems() }
}
