package app.data.mapping

import co.valmetro.weply.entity.BillingAddressSalesTax
import co.valmetro.weply.entity.CheckoutResult
import co.valmetro.weply.entity.FileInformation
import co.valmetro.weply.repository.remote.dto.response.FileInformationDto
import co.valmetro.weply.entity.KakaoPayResult
import co.valmetro.weply.entity.OrderCheckout
import co.valmetro.weply.repository.remote.dto.response.BillingAddressSalesTaxDto
import co.valmetro.weply.repository.remote.dto.response.CheckoutResultDto
import co.valmetro.weply.repository.remote.dto.response.KakaoPayResultDto
import co.valmetro.weply.repository.remote.dto.response.NXActivitiesDto
import co.valmetro.weply.repository.remote.dto.response.OrderCheckoutDto
import co.valmetro.weply.repository.remote.dto.response.VerifyPhoneNumberDto
import io.reactivex.functions.Function

/** Turns the server's responses into the app's entities, one mapper per response (the NX activity feed, the order sheet's payments, phone verification, billing tax). */
class ShopSaleMapper {
    companion object {
        /** The NX activity feed's page. */
        @JvmField
        val ACTIVITIES: (Any?) -> Any? = { dto -> (dto as NXActivitiesDto).getNXActivities() }

        @JvmField val fromVerifyPhoneNumber = Function<VerifyPhoneNumberDto, String> { it.getKey() }
        @JvmField val fromOrderCheckout = Function<OrderCheckoutDto, OrderCheckout> { it.getOrderCheckout() }
        @JvmField val fromBillingAddressSalesTax =
            Function<BillingAddressSalesTaxDto, BillingAddressSalesTax> { it.billingAddressSalesTax }

        fun checkoutOnly(dto: CheckoutResultDto): CheckoutResult = dto.getCheckoutResult()

        fun checkoutFree(dto: CheckoutResultDto): CheckoutResult = dto.getCheckoutResult()

        fun kakaoPay(dto: KakaoPayResultDto): KakaoPayResult = dto.getKakaoPayResult()

        /** An uploaded file's names on the file server (both upload kinds read it the same way). */
        fun fileInfo(dto: FileInformationDto): FileInformation = dto.getFileInformation()

        fun fileInfoSecond(dto: FileInformationDto): FileInformation = dto.getFileInformation()
    }
}
