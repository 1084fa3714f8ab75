package app.data.mapping

import api.WeplyApi as ApiService
import co.valmetro.weply.repository.remote.dto.request.ShippingAddressIdDto
import kotlin.jvm.internal.Lambda

class ShippingAddressCall(val id: Long
                          , val shippingAddressId: ShippingAddressIdDto
                          , val kind: Int) : Lambda<ei.p_2<Any>>(1), Function1<ApiService, ei.p_2<Any>> {
    /**
     * Kind 0 selects the address. Any other kind, not just 1, assigns it.
     */
    override fun invoke(it: ApiService): ei.p_2<Any> = when (kind) {
		0 -> it.selectShippingAddress(id, shippingAddressId)
		else -> it.assignShippingAddress(id, shippingAddressId)
	}
}
