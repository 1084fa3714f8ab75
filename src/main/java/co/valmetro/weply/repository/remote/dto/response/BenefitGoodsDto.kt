/*
 * Converts a parsed benefit-goods payload into a BenefitGoods entity on each read.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.BenefitGoods
import com.squareup.moshi.Json

class BenefitGoodsDto {

    val benefitGoods: BenefitGoods
        get() = BenefitGoods().apply {
            this@BenefitGoodsDto.title?.let { title = it }
            this@BenefitGoodsDto.description?.let { description = it }
            this@BenefitGoodsDto.quantity?.let { quantity = it }
            this@BenefitGoodsDto.imageUrl?.let { imageUrl = it }
        }

    @Json(name = "title")
    var title: String? = null

    @Json(name = "description")
    var description: String? = null

    @Json(name = "quantity")
    var quantity: Int? = null

    @Json(name = "imageUrl")
    var imageUrl: String? = null

}
