package app.data.mapping

import api.WeplyApi as ApiService
import co.valmetro.weply.repository.remote.dto.request.ShippingAddressIdDto
import io.reactivex.Single
import kotlin.jvm.internal.Lambda

class ShippingAddressCall(val id: Long
                          , val shippingAddressId: ShippingAddressIdDto
                          , val kind: Int) : Lambda<Single<Any>>(1), Function1<ApiService, Single<Any>> {
    /**
     * Kind 0 sets order [id]'s shipping address; any other kind, not just 1, a return or exchange
     * sheet's pick-up address.
     */
    override fun invoke(it: ApiService): Single<Any> = when (kind) {
		0 -> it.updateOrderShippingAddress(id, shippingAddressId)
		else -> it.updateReturnShippingAddress(id, shippingAddressId)
	}
}
