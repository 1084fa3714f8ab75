/*
 * Holds a sale product's mutable display data: flags, prices, images, status and link. Its nested
 * enum maps each sale status to a string resource and a background drawable. getName resolves that
 * label through a Context, and NONE yields an empty string.
 */
package co.valmetro.weply.entity

import android.content.Context
import co.valmetro.weply.R
import java.math.BigDecimal
import app.download.LinkType
import app.download.ShopType

/**
 * Open, and every field has a default, so an instance can be created empty and filled in
 * afterwards.
 */
open class Sale {

    // id
    var id: Long = 0
    // 샵 타입
    var shopType: ShopType? = null
    // 팬십 전용
    var isMembershipOnly: Boolean = false
    // 현장 수령
    var isOnSitePickup: Boolean = false
    // Preorder
    var isPreOrder: Boolean = false
    // 판매 상품명
    var name: String = ""
    // 이미지 목록
    var thumbnailImageUrlList: MutableList<String> = mutableListOf()
    // 가격
    var originalPrice: BigDecimal = BigDecimal.ZERO
    // 할인가격
    var discountPrice: BigDecimal = BigDecimal.ZERO
    // 할인 정보
    var discount: Discount? = null
    // 새상품
    var isNew: Boolean = false
    // 상품 판매 상태
    var status: Status = Status.NONE
    // pod
    var isPod: Boolean = false
    var isGift: Boolean = false
    // 비회원 전용
    var isVisitorOnly: Boolean = false
    // 세금 공제
    var isTaxDeductible: Boolean = false

    var isTaxIncluded: Boolean = false
    // 단독 판매
    var isExclusive: Boolean = false
    // 재고 소량
    var isLowOfStock: Boolean = false
    // Link
    var linkType: LinkType = LinkType.NONE
    /**
     * Nullable, unlike name, so a sale can carry no link at all.
     */
    var link: String? = null

    /**
     * Each status pairs a label resource with a background drawable. BACK_IN_STOCK_SOON,
     * STOPPED_SELLING and SOLD_OUT share the same gray400 shape.
     */
    enum class Status (
        private val nameResId: Int,
        val backgroundResId: Int
    ) {
        // 재입고 예정
        BACK_IN_STOCK_SOON(
            nameResId = R.string.t_restocking,
            backgroundResId = R.drawable.shape_rectangle_solid_gray400_r2
        ),
        // 판매 중단
        STOPPED_SELLING(
            nameResId = R.string.t_discontinued,
            backgroundResId = R.drawable.shape_rectangle_solid_gray400_r2
        ),
        // coming soon
        COMING_SOON(
            nameResId = R.string.t_coming_soon,
            backgroundResId = R.drawable.shape_rectangle_solid_goodgreen_r2
        ),
        // sold out
        SOLD_OUT(
            nameResId = R.string.t_sold_out,
            backgroundResId = R.drawable.shape_rectangle_solid_gray400_r2
        ),
        // Only a few left
        LOW_OF_STOCK(
            nameResId = R.string.t_only_a_few_left,
            backgroundResId = R.drawable.shape_rectangle_solid_uisadsolid_r2
        ),
        /**
         * Zero ids mark "no label and no background". getName checks for 0, but backgroundResId is
         * returned as 0 unchanged.
         */
        NONE(
            nameResId = 0,
            backgroundResId = 0
        );

        /**
         * The zero guard keeps getString from being called with id 0, which is not a valid Android
         * resource id. For example, NONE.getName(ctx) gives "", while SOLD_OUT gives the
         * t_sold_out text.
         */
        fun getName(context: Context): String = if (nameResId == 0) "" else context.getString(nameResId)
    }
}
