/*
 * Carries one order item as Moshi decodes it from JSON, with every field nullable, and turns it
 * into an OrderItem entity in getOrderItem. Only fields present in the response are copied, so
 * absent ones keep whatever OrderItem itself starts with. Nested DTOs for option, pickup, digital
 * ticket and pod project details convert through their own methods. Enum names and the status
 * color are parsed here, and an unparsable string falls back or is logged rather than stopping the
 * conversion.
 */
package co.valmetro.weply.repository.remote.dto.response

import android.graphics.Color
import co.valmetro.weply.entity.OrderItem
import com.squareup.moshi.Json
import java.math.BigDecimal
import logging.CrashReporter

class OrderItemDto {
    // 주문 수량
    @Json(name = "quantity")
    var quantity: Int? = null

    // 주문 상품 구분값
    @Json(name = "goodsType")
    var goodsType: String? = null

    @Json(name = "returnId")
    var returnId: Long? = null

    // 아티스트 아이디
    @Json(name = "artistId")
    var artistId: Long? = null

    // 판매 아이디
    @Json(name = "saleId")
    var saleId: Long? = null

    // 주문 아이템 아이디
    @Json(name = "orderItemId")
    var orderItemId: Long? = null

    // 가격
    @Json(name = "salePrice")
    var salePrice: Double? = null

    // 이미지 url
    @Json(name = "imageUrl")
    var imageUrl: String? = null

    // 상품명
    @Json(name = "saleName")
    var saleName: String? = null

    // 상품 타입
    @Json(name = "sectionType")
    var sectionType: String? = null

    // 주문 아이템 상태
    @Json(name = "status")
    var status: String? = null

    // 옵션 정보
    @Json(name = "option")
    var option: OptionDto? = null

    // 상품 설명
    @Json(name = "description")
    var description: String? = null

    // 세금 포함 여부
    @Json(name = "isTaxIncluded")
    var taxIncluded: Boolean? = null

    // 픽업 정보
    @Json(name = "pickupInfo")
    var pickupInformationDto: PickupInformationDto? = null

    // 전자 티켓 정보
    @Json(name = "digitalTicketInfo")
    var digitalTicketInformationDto: DigitalTicketInformationDto? = null

    @Json(name = "statusDisplayName")
    var statusDisplayName: String? = null

    /**
     * Color string from the server, which getOrderItem turns into a color int with
     * Color.parseColor.
     */
    @Json(name = "statusDisplayColor")
    var statusDisplayColor: String? = null

    @Json(name = "additionalDisplayReason")
    var additionalDisplayReason: String? = null

    // pod 여부
    @Json(name = "isPod")
    var isPod: Boolean? = null

    // pod 굿즈 정보
    @Json(name = "podProjectInfo")
    var podProjectInformationDto: PodProjectInformationDto? = null

    /**
     * Builds a fresh OrderItem and copies each non-null field onto it inside a let block, so a
     * null in the DTO never overwrites the entity's own default.
     */
    fun getOrderItem(): OrderItem {
        val orderItem = OrderItem()
        orderItemId?.let {
            orderItem.orderItemId = it
        }
        status?.let {
            try {
                // valueOf needs the exact constant name and throws on anything else; that error is
                // only logged, so status stays at OrderItem's default.
                orderItem.status = OrderItem.Status.valueOf(it)
            } catch (e: Exception) {
                CrashReporter.logger.log(e.toString())
            }
        }
        saleId?.let {
            orderItem.saleId = it
        }
        saleName?.let {
            orderItem.saleName = it
        }
        quantity?.let {
            orderItem.quantity = it
        }
        salePrice?.let {
            // Going through the Double's string form keeps its shortest decimal, so 19.99 becomes
            // BigDecimal 19.99 rather than the long binary expansion that BigDecimal(19.99) would
            // give.
            orderItem.salePrice = BigDecimal(it.toString())
        }
        taxIncluded?.let {
            orderItem.isTaxIncluded = it
        }
        goodsType?.let {
            orderItem.goodsType = it
        }
        imageUrl?.let {
            orderItem.imageUrl = it
        }
        description?.let {
            orderItem.description = it
        }
        option?.let {
            orderItem.option = it.getOption()
        }
        returnId?.let {
            orderItem.returnId = it
        }
        sectionType?.let {
            try {
                // Unlike status, an unknown section type name does not stay at the default but is
                // set explicitly to NORMAL.
                orderItem.sectionType = OrderItem.SectionType.valueOf(it)
            } catch (e: Exception) {
                orderItem.sectionType = OrderItem.SectionType.NORMAL
            }
        }
        pickupInformationDto?.let {
            orderItem.pickupInformation = it.getPickupInformation()
        }
        digitalTicketInformationDto?.let {
            orderItem.digitalTicketInformation = it.getDigitalTicketInformationDto()
        }
        statusDisplayName?.let {
            orderItem.statusDisplayName = it
        }
        statusDisplayColor?.let {
            // parseColor accepts forms such as #RRGGBB or #AARRGGBB; a string it rejects, such as
            // "#12", throws and the item gets Color.BLACK instead.
            val color = Color.BLACK
            val statusDisplayColor =
                try {
                    Color.parseColor(it)
                } catch (e: Exception) {
                    color
                }
            orderItem.statusDisplayColor = statusDisplayColor
        }
        additionalDisplayReason?.let {
            orderItem.additionalDisplayReason = it
        }
        artistId?.let {
            orderItem.artistId = it
        }
        isPod?.let {
            orderItem.isPod = it
        }
        podProjectInformationDto?.let {
            orderItem.podProjectInformation = it.getPodProjectInformation()
        }
        return orderItem
    }
}
