package app.shop

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import app.base.BasePresenter2
import app.databinding.ShopHomeBinding
import com.google.android.material.tabs.TabLayoutMediator

// The members the home's handlers read on ShopView: the home (ShopDataFragment) is its one view.

val ShopView.home: ShopDataFragment get() = this as ShopDataFragment
val ShopView.binding: ShopHomeBinding get() = home.getBinding() as ShopHomeBinding
val ShopView.presenter: BasePresenter2 get() = home.getPresenter()
val ShopView.viewContext: Context get() = home.getContext2()
fun ShopView.getResString(resId: Int): String = home.getText3(resId)
val ShopView.productAdapter get() = home.productAdapter
val ShopView.layoutAdapter get() = home.layoutAdapter
var ShopView.currentPosition: Int
    get() = home.pageIndex
    set(value) { home.pageIndex = value }
var ShopView.tabLayoutMediator: TabLayoutMediator?
    get() = home.tabLayoutMediator
    set(value) { home.tabLayoutMediator = value }
@Suppress("UNCHECKED_CAST")
val ShopView.onPageChangeCallback: Lazy<ViewPager2.OnPageChangeCallback>
    get() = home.bannerInitTask as Lazy<ViewPager2.OnPageChangeCallback>
fun ShopView.setShopEnded(ended: Boolean) = home.setShopEnded(ended)
fun ShopView.setToolbarTitle(title: String) = home.setToolbarTitle(title)
fun ShopView.showArtist(name: String, artistShopName: String, showDropDown: Boolean) = home.showArtist(name, artistShopName, showDropDown)
fun ShopView.showRecentlyProducts(list: List<Any>) = home.showRecentlyProducts(list)
