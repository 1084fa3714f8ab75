package request

import api.WeplyApi
import io.reactivex.Single

/**
 * The data the My tab loads first, as a call on the shop API that ApiGateway.call runs.
 * MY is the tab's new-badge times: the latest notice and event of the shop.
 */
enum class DataType : Function1<WeplyApi, Single<*>> {
    MY;

    override fun invoke(api: WeplyApi): Single<*> = api.getNewBadge().map { it.badge }
}
