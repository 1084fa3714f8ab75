package responses

import api.WeplyApi
import app.support.LambdaBase

/**
 * Loads for the shop home through the API gateway (ApiGateway.call): SALE_IDS gives the
 * new-badge state (the cart count and the times of the newest notice and event).
 */
class AnalyticsMapper(@JvmField val kind: Int) : LambdaBase(1), Function1<Any?, Any?> {
    override fun invoke(service: Any?): Any? = (service as WeplyApi).getNewBadge().map { it.badge }

    companion object {
        @JvmField
        val SALE_IDS = AnalyticsMapper(0)
    }
}
