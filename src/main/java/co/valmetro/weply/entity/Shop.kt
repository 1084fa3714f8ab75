/*
 * Holds the shop screen's artist, banner, sale category, notice and recently viewed product lists,
 * plus an optional pickup guide. setShop refreshes the lists in place from another Shop, and
 * getArtist finds an artist by id.
 */
package co.valmetro.weply.entity

import app.download.LinkType

class Shop {

    var artistList: MutableList<ArtistNShops> = mutableListOf()
    var bannerList: MutableList<Banner> = mutableListOf()
    var saleCategoryList: MutableList<SaleCategory> = mutableListOf()
    var noticeList: MutableList<Notice> = mutableListOf()
    var recentlyProductList: MutableList<RecentlyProduct> = mutableListOf()
    var pickupGuide: PickupGuide? = null

    class Banner {
        var linkType: LinkType? = null
        var title: String = ""
        var description: String = ""
        var imageUrl1: String = ""
        var imageUrl2: String = ""
        var link: String = ""
    }

    /**
     * Returns the first artist whose id matches, or null when none does.
     */
    fun getArtist(artistId: Long): ArtistNShops? = artistList.find { it.id == artistId }

    /**
     * Lists are cleared and refilled instead of reassigned, so anything holding these list objects
     * sees the new contents; pickupGuide is not copied and keeps its old value.
     */
    fun setShop(shop: Shop) {
        artistList.clear()
        bannerList.clear()
        saleCategoryList.clear()
        noticeList.clear()
        recentlyProductList.clear()
        artistList.addAll(shop.artistList)
        bannerList.addAll(shop.bannerList)
        saleCategoryList.addAll(shop.saleCategoryList)
        noticeList.addAll(shop.noticeList)
        recentlyProductList.addAll(shop.recentlyProductList)
    }
}
