package app.data.mapping

import api.WeplyApi as ApiService
import kotlin.jvm.internal.Lambda

class UserShippingAddressesCall(val userId: Long
                                , val flag: Boolean) : Lambda<ei.p_2<*>>(1), Function1<ApiService, ei.p_2<*>> {
    /**
     * Emits only the address list taken out by USER_SHIPPING_ADDRESSES, not the whole DTO.
     */
    override fun invoke(it: ApiService): ei.p_2<*> {
        return it.getUserShippingAddresses(userId, flag).f(FunctionAdapter(9, ResponseMapper.USER_SHIPPING_ADDRESSES))
    }
}
