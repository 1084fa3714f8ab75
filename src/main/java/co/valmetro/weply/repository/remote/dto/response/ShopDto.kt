/*
 * Builds a Shop entity from the shop response by appending each artist, banner, sale category and
 * notice, in response order, as converted by its own DTO; a null list adds nothing. BannerDto maps
 * banner JSON to Shop.Banner, carrying subTitle into description and parsing linkType into a
 * LinkType.
 */
package co.valmetro.weply.repository.remote.dto.response

import app.download.LinkType
import co.valmetro.weply.entity.Shop
import com.squareup.moshi.Json

class ShopDto {
    @Json(name = "artists")
    var artists: List<ArtistDto>? = null
    @Json(name = "banners")
    var banners: List<BannerDto>? = null
    @Json(name = "saleCategories")
    var saleCategories: List<SaleCategoryDto>? = null
    @Json(name = "notices")
    var notices: List<NoticeDto>? = null

    /**
     * Rebuilt on every access, so each read returns a new Shop with freshly converted lists.
     */
    val shop: Shop
        get() {
            val shop = Shop()
            if (this.artists != null) {
                for (artist in this.artists!!) {
                    shop.artistList.add(artist.artist)
                }
            }
            if (this.banners != null) {
                for (shopBanner in this.banners!!) {
                    shop.bannerList.add(shopBanner.shopBanner)
                }
            }
            if (this.saleCategories != null) {
                for (saleCategory in this.saleCategories!!) {
                    shop.saleCategoryList.add(saleCategory.saleCategory)
                }
            }
            if (this.notices != null) {
                for (notice in this.notices!!) {
                    shop.noticeList.add(notice.getNotice())
                }
            }
            return shop
        }

    class BannerDto {
        @Json(name = "title")
        var title: String? = null
        @Json(name = "subTitle")
        var subTitle: String? = null
        @Json(name = "imageUrl1")
        var imageUrl1: String? = null
        @Json(name = "imageUrl2")
        var imageUrl2: String? = null
        @Json(name = "linkType")
        var linkType: String? = null
        @Json(name = "link")
        var link: String? = null

        val shopBanner: Shop.Banner
            get() {
                val banner = Shop.Banner()
                if (this.title != null) {
                    banner.title = this.title!!
                }
                if (this.subTitle != null) {
                    banner.description = this.subTitle!!
                }
                if (this.imageUrl1 != null) {
                    banner.imageUrl1 = this.imageUrl1!!
                }
                if (this.imageUrl2 != null) {
                    banner.imageUrl2 = this.imageUrl2!!
                }
                if (this.link != null) {
                    banner.link = this.link!!
                }
                // valueOf requires the exact, case-sensitive enum name. An unknown string sets
                // linkType to null, while a missing key leaves the Banner's default untouched.
                if (this.linkType != null) {
                    val type: LinkType? = try {
                        LinkType.valueOf(this.linkType!!)
                    } catch (e: Exception) {
                        null
                    }
                    banner.linkType = type
                }
                return banner
            }
    }
}
