/*
 * Applies the outcome of a shop load to the shop screen, treating the result as success or failure
 * according to the type given at construction. On success it stores the shop in the presenter and
 * rebuilds the toolbar, artist header, banner carousel, recent products, category tabs and pager,
 * and notice rows from it. It then stops the refresh spinner, posts a deferred scroll task and
 * releases the presenter's lock. On failure it releases the lock, stops the spinner, and either
 * marks the shop as ended or routes the error to the presenter.
 */
package app.shop

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import co.valmetro.weply.R
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.entity.Shop
import co.valmetro.weply.screen.shop.ShopFragmentPresenter
import co.valmetro.evlera.widget.BeNXTabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.config.AppConfig
import kotlin.jvm.internal.Lambda
import listener.ItemClickListener
import network.toApiError
import retrofit2.HttpException
import util.DateFormatter
import widget.OptionView
import app.databinding.OptionBinding
import app.shop.ShopDataFragment as ShopView

/**
 * Shop 로드 결과 핸들러.
 * type 0: 로드된 Shop 을 화면에 표시, 그 외: 로드 실패 처리.
 */
class ShopLoadHandler(
    val presenter: ShopFragmentPresenter,
    val artist: Artist,
    val artistShop: ArtistShop,
    val type: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * The argument is cast with as, so a value of the wrong kind for the type throws
     * ClassCastException before anything on screen changes.
     */
    override fun invoke(p1: Any?) {
        val next = p1
        when (type) {
            0 -> {
                // success: shop load response
                val shop = next as Shop
                (presenter.fragmentView as ShopView).setShopEnded(false)
                // The ended flag is cleared first, so the ended state that a -40062 failure sets
                // in the else branch does not persist past a successful load.
                presenter.shop.setShop(shop)

                // viewDelegate is the same presenter; the multi-artist flag passed to showArtist
                // is true only when the shop lists more than one artist.
                val viewDelegate = presenter
                (viewDelegate.fragmentView as ShopView).setToolbarTitle("${artist.shortName} · ${artistShop.name}")
                (viewDelegate.fragmentView as ShopView).showArtist(artist.name, artistShop.name, shop.artistList.size > 1)

                val bannerList = shop.bannerList
                val bannerView = viewDelegate.fragmentView as ShopView
                // The banner underline is shown even when there are no banners.
                bannerView.homeBinding.bannerUnderLineView.visibility = View.VISIBLE
                if (bannerList.isEmpty()) {
                    bannerView.homeBinding.bannerRecyclerView.visibility = View.GONE
                } else {
                    bannerView.homeBinding.bannerRecyclerView.visibility = View.VISIBLE
                    val productAdapter = bannerView.productAdapter
                    // The contents are replaced rather than appended, and notifyDataSetChanged
                    // rebinds every item.
                    productAdapter.banners.clear()
                    productAdapter.banners.addAll(bannerList)
                    productAdapter.notifyDataSetChanged()
                    val manager = bannerView.homeBinding.bannerRecyclerView.layoutManager as? LinearLayoutManager
                    if (manager != null) {
                        // 무한 스크롤 배너: 중앙 부근에서 첫 배너 위치로 이동
                        val half = productAdapter.itemCount / 2
                        // The target is banners.size - (half % banners.size) + half, which is the
                        // first multiple of banners.size above half. With itemCount 10 and 3
                        // banners, half is 5, 5 % 3 is 2, and 3 - 2 + 5 gives 6. banners was just
                        // filled from a non-empty list, so the modulo never divides by zero.
                        manager.scrollToPositionWithOffset(
                            productAdapter.banners.size - half % productAdapter.banners.size + half,
                            productAdapter.scrollOffset
                        )
                    }
                }

                val recentlyProductList = shop.recentlyProductList
                (viewDelegate.fragmentView as ShopView).showRecentlyProducts(recentlyProductList)

                val saleCategoryList = shop.saleCategoryList
                val currentCurrency = AppConfig.currency
                val categoryView = viewDelegate.fragmentView as ShopView
                // Position, tab state and tab strip translation are reset before rebinding, so a
                // reload starts from the first category.
                categoryView.currentPosition = 0
                (categoryView.homeBinding.shopCategoryTabView.tabLayout as BeNXTabLayout).reset()
                categoryView.homeBinding.shopCategoryTabView.translationY = 0f
                categoryView.homeBinding.shopCategoryTabView.translationZ = 0f
                // The previous mediator is detached so it stops driving the tabs; on the first
                // load there is none, and ?. skips the call.
                categoryView.tabLayoutMediator?.detach()
                categoryView.homeBinding.categoryViewPager.adapter = null
                // Unregistering before the conditional re-registration below keeps at most one
                // registration of this callback across reloads; registering it twice would deliver
                // each page change twice.
                categoryView.homeBinding.categoryViewPager.unregisterOnPageChangeCallback(categoryView.onPageChangeCallback.value)
                // With no categories, the empty text is shown, the pager, tabs and view-more link
                // are hidden, and the product title loses its click listener and trailing icon.
                if (saleCategoryList.isEmpty()) {
                    categoryView.homeBinding.productTextView.visibility = View.VISIBLE
                    categoryView.homeBinding.emptyProductTextView.visibility = View.VISIBLE
                    categoryView.homeBinding.categoryViewPager.visibility = View.GONE
                    categoryView.homeBinding.categoryUnderLineView.visibility = View.VISIBLE
                    categoryView.homeBinding.shopCategoryTabView.visibility = View.GONE
                    categoryView.homeBinding.viewMoreProductsTextView.visibility = View.GONE
                    categoryView.homeBinding.productTextView.setOnClickListener(null)
                    categoryView.homeBinding.productTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                } else {
                    categoryView.homeBinding.productTextView.visibility = View.VISIBLE
                    categoryView.homeBinding.emptyProductTextView.visibility = View.GONE
                    categoryView.homeBinding.categoryViewPager.visibility = View.VISIBLE
                    categoryView.homeBinding.categoryUnderLineView.visibility = View.VISIBLE
                    categoryView.homeBinding.shopCategoryTabView.visibility = View.VISIBLE
                    categoryView.homeBinding.viewMoreProductsTextView.visibility = View.VISIBLE
                    val layoutAdapter = categoryView.layoutAdapter
                    layoutAdapter.settings = currentCurrency
                    layoutAdapter.items.clear()
                    layoutAdapter.items.addAll(saleCategoryList)
                    layoutAdapter.saleClickListener = SaleClickHandler(categoryView, 0)
                    categoryView.homeBinding.categoryViewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
                    categoryView.homeBinding.categoryViewPager.currentItem = 0
                    categoryView.homeBinding.categoryViewPager.registerOnPageChangeCallback(categoryView.onPageChangeCallback.value)
                    categoryView.homeBinding.categoryViewPager.adapter = layoutAdapter
                    // autoRefresh is false, so the tabs are built from saleCategoryList when
                    // attach runs and are not rebuilt on later adapter data changes.
                    val tabLayoutMediator = TabLayoutMediator(
                        categoryView.homeBinding.shopCategoryTabView.tabLayout,
                        categoryView.homeBinding.categoryViewPager,
                        false,
                        ShopTabConfigurer(0, saleCategoryList)
                    )
                    tabLayoutMediator.attach()
                    // The mediator is kept on the view so that the next load can detach it above.
                    categoryView.tabLayoutMediator = tabLayoutMediator
                    categoryView.homeBinding.productTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vector_icon_selectbox_more_newwindow, 0)
                    categoryView.homeBinding.productTextView.setOnClickListener(CategoryClickListener(categoryView.home, saleCategoryList, 0))
                    categoryView.homeBinding.viewMoreProductsTextView.setOnClickListener(CategoryClickListener(categoryView.home, saleCategoryList, 1))
                }

                val shopNoticeList = shop.noticeList
                val noticeView = viewDelegate.fragmentView as ShopView
                if (shopNoticeList.isEmpty()) {
                    noticeView.homeBinding.noticeTextView.visibility = View.GONE
                    noticeView.homeBinding.noticeLayout.visibility = View.GONE
                    noticeView.homeBinding.noticeUnderLineView.visibility = View.GONE
                } else {
                    noticeView.homeBinding.noticeTextView.visibility = View.VISIBLE
                    noticeView.homeBinding.noticeLayout.visibility = View.VISIBLE
                    noticeView.homeBinding.noticeUnderLineView.visibility = View.VISIBLE
                    // Existing rows are removed first, so each reload shows every notice once
                    // instead of appending duplicates.
                    noticeView.homeBinding.noticeLayout.removeAllViews()
                    for (notice in shopNoticeList) {
                        val optionView = OptionView(noticeView.viewContext, 1)
                        val title = notice.title
                        val date = DateFormatter.format(notice.createdDate, noticeView.getResString(R.string.t_yyyy_mm_dd), null)
                        (optionView.binding as OptionBinding).titleText.text = title
                        (optionView.binding as OptionBinding).dateText.text = date
                        optionView.setOnClickListener(ItemClickListener(9, noticeView, notice))
                        noticeView.homeBinding.noticeLayout.addView(
                            optionView,
                            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        )
                    }
                }

                (viewDelegate.fragmentView as ShopView).homeBinding.swipeRefreshLayout.isRefreshing = false
                val scrollView = viewDelegate.fragmentView as ShopView
                // This is the same deferred task class as click type 3, but created with false as
                // its first argument.
                scrollView.homeBinding.scrollView.post(ShopDeferredTask(false, 0, scrollView.home))
                // The lock is released only after every view has been updated.
                presenter.releaseLock()
            }
            else -> {
                // error: shop load failure
                val throwable = next as Throwable
                // Unlocking first means every failure branch below leaves the presenter unlocked.
                presenter.releaseLock()
                (presenter.fragmentView as ShopView).homeBinding.swipeRefreshLayout.isRefreshing = false

                // Only a 404 for which toApiError returns non-null gets special handling; any
                // other failure goes to handleError.
                if (throwable is HttpException && throwable.code() == 404) {
                    val apiError = throwable.toApiError()
                    if (apiError != null) {
                        // Code -40062 is not shown as an error: the toolbar and artist header are
                        // filled as on success, with the multi-artist flag forced to true, and the
                        // shop is marked ended.
                        if (apiError.code == -40062) {
                            (presenter.fragmentView as ShopView).setToolbarTitle("${artist.shortName} · ${artistShop.name}")
                            val viewDelegate = presenter
                            (viewDelegate.fragmentView as ShopView).showArtist(artist.name, artistShop.name, true)
                            (viewDelegate.fragmentView as ShopView).setShopEnded(true)
                        } else {
                            // Any other API error code on a 404 goes to showApiError with the HTTP
                            // code and the parsed error.
                            presenter.showApiError(throwable.code(), apiError, false, false)
                        }
                    } else {
                        presenter.handleError(throwable)
                    }
                } else {
                    presenter.handleError(throwable)
                }
            }
        }
    }
}
