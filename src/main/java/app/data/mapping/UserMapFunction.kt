/*
 * Turns raw user-related values into results, choosing the work by kind: some kinds cast a
 * response DTO and unwrap it to an entity or list, others take the API service, start a request
 * and return a Single. The request kinds chain to unwrap kinds held in the companion, so a fetch
 * result arrives already converted; for example kind 8 maps its response through kind 7. invoke is
 * the entry point, and fetchFromService is reached from it for kinds 3, 8, 10, 12, 14 and 17.
 */
package app.data.mapping

import co.valmetro.weply.entity.UserMe
import co.valmetro.weply.repository.remote.dto.response.UserBillingAddressDto
import co.valmetro.weply.repository.remote.dto.response.UserBillingAddressesDto
import co.valmetro.weply.repository.remote.dto.response.UserMeDto
import co.valmetro.weply.repository.remote.dto.response.UserNotificationsDto
import co.valmetro.weply.repository.remote.dto.response.UserShippingAddressDto
import co.valmetro.weply.repository.remote.dto.response.UserShippingAddressesDto
import co.valmetro.weply.repository.remote.dto.response.UserSyvaZaDto
import co.valmetro.weply.repository.remote.dto.response.UserShippingSendersDto
import api.WeplyApi
import io.reactivex.internal.operators.single.SingleMap

// Each instance either unwraps one user response DTO or requests one user endpoint
// and maps its response; kind selects which.
class UserMapFunction (val kind: Int) : Function1<Any?, Any?> {

    /**
     * Shared instances; each is stateless apart from kind, so one object can serve every stream.
     */
    companion object {
        val BILLING_ADDRESS_DTO = UserMapFunction(0)
        val SHIPPING_ADDRESS_DTO = UserMapFunction(1)
        val SHIPPING_SENDER_DTO = UserMapFunction(2)
        val SERVICE_KEY_STREAM = UserMapFunction(3)
        val BILLING_ADDRESS_ALT = UserMapFunction(4)
        val SHIPPING_ADDRESS_ALT = UserMapFunction(5)
        val SHIPPING_SENDER_ALT = UserMapFunction(6)
        val BILLING_ADDRESS_LIST_DTO = UserMapFunction(7)
        /**
         * Calls getUserBillingAddresses and converts each UserBillingAddressesDto through
         * BILLING_ADDRESS_LIST_DTO (kind 7) into its address list.
         */
        val BILLING_ADDRESSES_STREAM = UserMapFunction(8)
        /** The billing address list call under the name its screens read. */
        val billingAddressList = BILLING_ADDRESSES_STREAM
        val USER_ME_DTO = UserMapFunction(9)
        val USER_ME_STREAM = UserMapFunction(10)
        val NOTIFICATIONS_DTO = UserMapFunction(11)
        val NOTIFICATIONS_STREAM = UserMapFunction(12)
        val SHIPPING_ADDRESS_LIST_DTO = UserMapFunction(13)
        val SHIPPING_ADDRESSES_STREAM = UserMapFunction(14)
        /** The shipping address list call under the name its screens read. */
        val shippingAddressList = SHIPPING_ADDRESSES_STREAM
        val SHIPPING_ADDRESS_LIST_ALT = UserMapFunction(15)
        val SHIPPING_SENDER_LIST_DTO = UserMapFunction(16)
        /**
         * Maps the senders response through SHIPPING_SENDER_LIST_DTO (kind 16) wrapped in an
         * RxMapAdapter whose id 1 casts the result to a List.
         */
        val SHIPPING_SENDERS_STREAM = UserMapFunction(17)
        val USER_ME_ALT = UserMapFunction(18)
        val USER_ME_ALT_2 = UserMapFunction(19)
        val USER_ME_DEFAULT = UserMapFunction(20)
    }

    /**
     * Casts value to the type this kind expects, so a value of another type throws
     * ClassCastException; any kind above 19 falls to the UserMe unwrap.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> transform(value as UserBillingAddressDto).getUserBillingAddress()
        1 -> transform(value as UserShippingAddressDto).getUserShippingAddress()
        2 -> transform(value as UserSyvaZaDto).getUserSyvaZa()
        // Returns the checkServiceUser Single as is, with no mapping.
        3 -> fetchFromService(value as WeplyApi)
        4 -> transform(value as UserBillingAddressDto).getUserBillingAddress()
        5 -> transform(value as UserShippingAddressDto).getUserShippingAddress()
        6 -> transform(value as UserSyvaZaDto).getUserSyvaZa()
        7 -> (value as UserBillingAddressesDto).getUserBillingAddressList()
        8 -> fetchFromService(value as WeplyApi)
        9 -> extractUserMe(value as UserMeDto)
        10 -> fetchFromService(value as WeplyApi)
        11 -> (value as UserNotificationsDto).getUseNotifications()
        12 -> fetchFromService(value as WeplyApi)
        13 -> (value as UserShippingAddressesDto).getUserShippingAddressList()
        14 -> fetchFromService(value as WeplyApi)
        15 -> (value as UserShippingAddressesDto).getUserShippingAddressList()
        16 -> (value as UserShippingSendersDto).getUserSyvaZaList()
        17 -> fetchFromService(value as WeplyApi)
        18 -> extractUserMe(value as UserMeDto)
        19 -> extractUserMe(value as UserMeDto)
        else -> extractUserMe(value as UserMeDto)
    }

    private fun transform(dto: UserBillingAddressDto): UserBillingAddressDto =
        if (kind == 0) dto else dto

    private fun transform(dto: UserShippingAddressDto): UserShippingAddressDto =
        if (kind == 1) dto else dto

    private fun transform(dto: UserSyvaZaDto): UserSyvaZaDto =
        if (kind == 2) dto else dto

    /**
     * Shared by kinds 9, 18, 19 and every kind above 19.
     */
    fun extractUserMe(dto: UserMeDto): UserMe = dto.getUserMe()

    /**
     * Each listed kind pairs an API call with the companion instance that unwraps its response;
     * any kind not listed, including 17, fetches shipping senders.
     */
    fun fetchFromService(service: WeplyApi): io.reactivex.Single<*> =
        when (kind) {
            3 -> service.checkServiceUser()
            // SingleMap applies the lambda to the success value only, so an API error passes
            // through unchanged.
            8 -> SingleMap(service.getUserBillingAddresses(), { BILLING_ADDRESS_LIST_DTO(it) })
            10 -> SingleMap(service.getUserMe(), { USER_ME_DTO(it) })
            12 -> SingleMap(service.getUserNotifications(), { NOTIFICATIONS_DTO(it) })
            // After this branch, the else branch uses RxMapAdapter instead of a lambda because its
            // mapped value must also be cast to a List.
            14 -> SingleMap(service.getShippingAddressList(), { SHIPPING_ADDRESS_LIST_DTO(it) })
            else -> SingleMap(service.getUserShippingSenders(), RxMapAdapter(1, SHIPPING_SENDER_LIST_DTO))
        }
}
