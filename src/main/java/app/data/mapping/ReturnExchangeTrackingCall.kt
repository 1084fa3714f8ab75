package app.data.mapping

import api.WeplyApi as ApiService
import kotlin.jvm.internal.Lambda

class ReturnExchangeTrackingCall(val orderId: Long
                                 , val returnExchangeId: Long) : Lambda<ei.p_2<*>>(1), Function1<ApiService, ei.p_2<*>> {
    /**
     * Emits only the tracking field, taken out by RETURN_EXCHANGE_TRACKING (order 18), not the
     * whole DTO.
     */
    override fun invoke(it: ApiService): ei.p_2<*> = it.getReturnExchangeTracking(orderId, returnExchangeId).f(FunctionAdapter(24, ResponseMapper.RETURN_EXCHANGE_TRACKING))
}
