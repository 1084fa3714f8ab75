package callbacks

import api.WeplyApi
import io.reactivex.Single

/**
 * The cart tab's two reads through the gateway (ApiGateway.call): the account's new-badge
 * counts, whose cart count the tab bar shows, and the cart itself as shipping groups.
 */
enum class RemoteCall : Function1<WeplyApi, Single<*>> {
    ACCOUNT {
        override fun invoke(api: WeplyApi): Single<*> = api.getNewBadge().map { it.badge }
    },
    CART {
        override fun invoke(api: WeplyApi): Single<*> = api.getCart().map { it.shippingGroups }
    },
}
