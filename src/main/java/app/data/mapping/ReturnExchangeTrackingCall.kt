package app.data.mapping

import api.WeplyApi as ApiService
import io.reactivex.Single as p_2
import kotlin.jvm.internal.Lambda

class ReturnExchangeTrackingCall(val orderId: Long
                                 , val returnExchangeId: Long) : Lambda<p_2<*>>(1), Function1<ApiService, p_2<*>> {
    /**
     * Emits only the tracking field, taken out by RETURN_EXCHANGE_TRACKING (order 18), not the
     * whole DTO.
     */
    override fun invoke(it: ApiService): p_2<*> = it.getReturnExchangeTracking(orderId, returnExchangeId).map(FunctionAdapter(24, ResponseMapper.RETURN_EXCHANGE_TRACKING))
}
