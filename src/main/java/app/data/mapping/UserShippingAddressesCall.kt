/*
 * Fetches the order shipping address list for userId, passing flag through unchanged. It unwraps
 * the reply with ResponseMapper.USER_SHIPPING_ADDRESSES through FunctionAdapter.
 */
package app.data.mapping

import api.WeplyApi as ApiService
import io.reactivex.Single
import kotlin.jvm.internal.Lambda

class UserShippingAddressesCall(val userId: Long
                                , val flag: Boolean) : Lambda<Single<*>>(1), Function1<ApiService, Single<*>> {
    override fun invoke(it: ApiService): Single<*> {
        return it.getOrderShippingAddressList(userId, flag).map(FunctionAdapter(9, ResponseMapper.USER_SHIPPING_ADDRESSES))
    }
}
