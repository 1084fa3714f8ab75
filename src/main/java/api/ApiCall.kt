package api

import io.reactivex.Single

/**
 * Calls on the shop API that ApiGateway.call runs for the My tab. REQUEST has the server
 * forget what it cached of the user, after the user changed their account.
 */
enum class ApiCall : Function1<WeplyApi, Single<*>> {
    REQUEST;

    override fun invoke(api: WeplyApi): Single<*> = api.expireUserCache()
}
