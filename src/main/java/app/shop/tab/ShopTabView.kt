/*
 * Builds and runs the shop category screen: it inflates the layout, wires the back and title
 * clicks, and turns a category list into one list fragment per category, shown in a pager with
 * linked tabs. The page callback is created lazily once and then reused, so the same instance can
 * be unregistered and re-registered across rebinds. The empty-state and title setters control
 * which views are visible.
 */
package app.shop.tab

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.base.BaseActivity2
import app.databinding.ShopCategoryBinding as ShopTabBinding
import app.shop.ShopTabConfigurer
import app.shop.list.ShopListFragment
import r8.FragmentListAdapter
import app.artist.ArtistShopObserver
import app.artist.ActivityDialogHelper
import co.valmetro.weply.R
import co.valmetro.weply.entity.Category
import com.google.android.material.tabs.TabLayoutMediator

class ShopTabView(activity: BaseActivity2) : ActivityDialogHelper(activity), ArtistShopObserver {
    internal val pageCallback by lazy { CategoryTabSelectedListener(this) }

    private var tabMediator: TabLayoutMediator? = null

    override fun initView(context: Context) {
        inflateContent(R.layout.activity_shop_tab_data)
        (binding as ShopTabBinding).run {
            beckImageView.setOnClickListener(ShopTabClickListener(this@ShopTabView, 0))
            toolbarTextView.setOnClickListener(ShopTabClickListener(this@ShopTabView, 1))
            toolbarTextView.run {
                // The title stays invisible, still taking up its space, until setToolbarTitle
                // shows it.
                visibility = View.INVISIBLE
            }
            categoryTabLayout.viewTreeObserver.addOnScrollChangedListener(
                ShopTabScrollListener(this)
            )
        }
    }

    fun bindCategories(categories: List<Category>) {
        (binding as ShopTabBinding).run {
            val fragmentList = categories.map { category ->
                val fragment: Fragment = ShopListFragment()
                fragment.arguments = bundleOf(
                    "categoryId" to category.id,
                    "categoryName" to category.name,
                )
                fragment
            }
            // Each call builds a new adapter that replaces all pages. Each fragment gets its
            // category's id and name as arguments.
            categoryViewPager.adapter = FragmentListAdapter(activity, ArrayList(fragmentList))
            // The previous mediator is detached before the new one attaches, so only one mediator
            // links the tabs and pager at a time.
            tabMediator?.detach()
            tabMediator = TabLayoutMediator(
                categoryTabLayout,
                categoryViewPager,
                true,
                ShopTabConfigurer(1, categories)
            ).apply { attach() }
        }
    }

    fun setEmptyState(isEmpty: Boolean) {
        (binding as ShopTabBinding).run {
            emptyProductTextView.run {
                // When empty, only the message shows. When not empty, the message is hidden and
                // the tabs, underline and pager are shown. Hidden views use GONE, so they take no
                // space.
                visibility = if (isEmpty) View.VISIBLE else View.GONE
            }
            categoryTabUnderLineView.run {
                visibility = if (!isEmpty) View.VISIBLE else View.GONE
            }
            categoryTabLayout.run {
                visibility = if (!isEmpty) View.VISIBLE else View.GONE
            }

            categoryViewPager.run {
                visibility = if (!isEmpty) View.VISIBLE else View.GONE
            }
        }
    }

    fun setToolbarTitle(title: String) {
        (binding as ShopTabBinding).run {
            toolbarTextView.run {
                visibility = View.VISIBLE
            }
            toolbarTextView.text = title
        }
    }
}
