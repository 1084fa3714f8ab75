package app.badge

import api.WeplyApi
import io.reactivex.Single

/**
 * The two requests the signed-in My tab is built from once its badge state is known, as calls on
 * the shop API that ApiGateway.call runs: NOTICE the user's information (name, cash,
 * rewards, menus), EVENT the orders still in progress.
 */
enum class BadgeKey : Function1<WeplyApi, Single<*>> {
    NOTICE,
    EVENT;

    override fun invoke(api: WeplyApi): Single<*> = when (this) {
        NOTICE -> api.getMyInformation().map { it.getMyInformation() }
        EVENT -> api.getProgressOrders().map { it.getProgressOrderList() }
    }
}
