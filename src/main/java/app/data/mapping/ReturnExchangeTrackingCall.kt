/*
 * Requests tracking for orderId and returnExchangeId and unwraps the reply with
 * ResponseMapper.RETURN_EXCHANGE_TRACKING through FunctionAdapter.
 */
package app.data.mapping

import api.WeplyApi as ApiService
import io.reactivex.Single
import kotlin.jvm.internal.Lambda

class ReturnExchangeTrackingCall(val orderId: Long
                                 , val returnExchangeId: Long) : Lambda<Single<*>>(1), Function1<ApiService, Single<*>> {
    override fun invoke(it: ApiService): Single<*> = it.getReturnExchangeTracking(orderId, returnExchangeId).map(FunctionAdapter(24, ResponseMapper.RETURN_EXCHANGE_TRACKING))
}
