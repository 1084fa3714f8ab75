/*
 * Acts as a ViewPager2 page-change callback whose behaviour depends on `a`, with `b` cast to
 * whatever that mode needs. Mode 0 asks a `FragmentStateAdapter.FragmentMaxLifecycleEnforcer` to
 * refresh fragment lifecycles on page selection and scroll-state changes. Mode 1 forwards every
 * event to each callback in a list. Mode 2 writes the selected position into a tab view model. Any
 * other mode drives the shop screen: on selection it scrolls the page back, posts a task to the
 * visible page and records the category change. In mode 3 it also posts that task whenever
 * scrolling comes to rest.
 */
package androidx.viewpager2.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.dispatch3.ArtistShopBlock
import co.valmetro.weply.entity.SaleCategory
import co.valmetro.weply.screen.my.mynx.MyNXTabPresenter
import app.artist.SafeRunner
import app.databinding.ShopHomeBinding
import java.util.ArrayList
import java.util.ConcurrentModificationException
import app.my.mynx.MyNXTabScreen
import app.my.mynx.NXViewModel
import pager.PageChangeCallback
import app.shop.ShopDataFragment
import app.dispatch.DispatchRunnable

// a selects the behaviour; b is the object the callback works on for that behaviour
class d_2(val b: Any, val a: Int) : PageChangeCallback() {
    /**
     * The no-argument form makes a mode-1 instance over an empty list with initial capacity 3, so
     * it starts as a fan-out dispatcher with no listeners; callers add callbacks by casting `b`
     * back to a list.
     */
    constructor() : this(ArrayList<PageChangeCallback>(3), 1)

    // Posts a task to the page view the category pager currently shows
    fun d() {
        val categoryViewPager = ((b as ShopDataFragment).getBinding() as ShopHomeBinding).categoryViewPager
        val currentItem = categoryViewPager.currentItem
        // A ViewPager2 holds its pages in its first child, a RecyclerView, so the current page's
        // view is looked up there by adapter position.
        with(categoryViewPager.getChildAt(0)) {
            // If the first child is not a RecyclerView, or the page at `currentItem` is not laid
            // out yet, `current` is null and nothing is posted.
            val current = when (this) {
                is RecyclerView -> this.layoutManager?.findViewByPosition(currentItem)
                else -> null
            }
            current?.post(
                DispatchRunnable(
                    13, current, categoryViewPager
                )
            )
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Only mode 1 reacts to scroll progress; every other mode ignores these events.
        when (a) {
            
            1 -> try {
                
                // If a callback adds or removes listeners during this loop, the list iterator
                // throws `ConcurrentModificationException`, which is rethrown as
                // `IllegalStateException` with the cause attached.
                for (callback in (b as List<PageChangeCallback>)) {
                    callback.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (a) {
            
            // Selection and scroll-state changes both pass `false` to the enforcer, so either
            // event refreshes fragment lifecycles in the same way.
            0 -> {
                (b as FragmentStateAdapter.FragmentMaxLifecycleEnforcer).updateFragmentMaxLifecycle(false)
            }
            
            1 -> try {
                
                for (callback in (b as List<PageChangeCallback>)) {
                    callback.onPageSelected(position)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
            
            // `viewModel` is a lazy holder, so reading `.value` creates the view model on first
            // use; the new tab index is then pushed to its `selectedTabIndex`.
            2 -> {
                val tabPresenter = (b as MyNXTabScreen).tabPresenter
                val lazyViewModel = (tabPresenter as MyNXTabPresenter).viewModel
                val viewModel: NXViewModel = lazyViewModel.value as NXViewModel
                viewModel.selectedTabIndex.update(position)
            }
            else -> {
                // Reached for mode 3 and any other value not handled above.
                val shopView = b as ShopDataFragment
                val shopBinding: ShopHomeBinding = shopView.getBinding() as ShopHomeBinding
                // `y` already includes `translationY`, so subtracting it gives the tab bar's
                // untranslated top: with y = 700 and translationY = -100, the threshold is 800.
                val threshold: Float = shopBinding.shopCategoryTabView.y - shopBinding.shopCategoryTabView.translationY
                if (shopBinding.scrollView.scrollY > threshold) {
                    // Target scroll is the pager's top minus the tab bar height minus the banner
                    // offset, truncated to Int. For example, 1200 - 150 - 50 gives scrollTo(0,
                    // 1000).
                    val scrollAmount = shopBinding.categoryViewPager.y.toInt() - shopBinding.shopCategoryTabView.height -
                            (shopView.bannerScrollTask.value as Number).toFloat().toInt()
                    shopBinding.scrollView.scrollTo(0, scrollAmount)
                }
                d()
                // `pageIndex` must be read before it is overwritten below, so the block gets the
                // old and new categories. Either index out of range in `items` throws.
                val previousIndex = shopView.pageIndex
                val items = shopView.layoutAdapter.items
                val previousCategory = (items[previousIndex] as SaleCategory).category
                val currentCategory = (items[position] as SaleCategory).category
                SafeRunner.tryBlock(
                        ArtistShopBlock(5, previousCategory, currentCategory)
                )
                shopView.pageIndex = position
            }
        }
    }

    /**
     * Modes 1 and 0 forward or refresh here; mode 3 acts only at rest; mode 2 and other values do
     * nothing.
     */
    override fun onPageScrollStateChanged(state: Int) {
        when (a) {
            
            0 -> {
                (b as FragmentStateAdapter.FragmentMaxLifecycleEnforcer).updateFragmentMaxLifecycle(false)
            }
            
            1 -> try {
                
                for (callback in (b as List<PageChangeCallback>)) {
                    callback.onPageScrollStateChanged(state)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
            
            3 -> {
                // Dragging and settling states are skipped, so the task is posted once, after the
                // swipe finishes.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    d()
                }
            }
        }
    }
}
