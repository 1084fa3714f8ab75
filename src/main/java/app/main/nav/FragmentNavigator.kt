package app.main.nav

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager

class FragmentNavigator(
    viewGroup: FragmentContainerView,
    val fragmentManager: FragmentManager,
) {
    val container: ViewGroup = viewGroup

    /**
     * Starts at -1, which is not a valid index, so no tab counts as selected at first.
     */
    var selectedIndex = -1

    /**
     * Shows tab [index] (0 shop, 1 cart, 2 my, 3 more) and hides the others. A tab's fragment is
     * made on first show and kept; with [refresh] it is made again.
     */
    fun select(index: Int, refresh: Boolean) {
        if (index !in TAB_FRAGMENTS.indices || fragmentManager.isStateSaved) return
        val tag = tagOf(index)
        val transaction = fragmentManager.beginTransaction()
        var fragment = fragmentManager.findFragmentByTag(tag)
        if (fragment != null && refresh) {
            transaction.remove(fragment)
            fragment = null
        }
        for (other in TAB_FRAGMENTS.indices) {
            if (other != index) fragmentManager.findFragmentByTag(tagOf(other))?.let { transaction.hide(it) }
        }
        if (fragment == null) {
            transaction.add(container.id, createFragment(index), tag)
        } else {
            transaction.show(fragment)
        }
        transaction.commitNow()
        selectedIndex = index
    }

    /** The fragment shown for tab [index], once the tab was selected. */
    fun fragmentAt(index: Int): Fragment? = fragmentManager.findFragmentByTag(tagOf(index))

    /** A tab whose fragment class is not in the build yet shows an empty fragment. */
    private fun createFragment(index: Int): Fragment = try {
        fragmentManager.fragmentFactory.instantiate(container.context.classLoader, TAB_FRAGMENTS[index])
    } catch (e: Fragment.InstantiationException) {
        Fragment()
    }

    companion object {
        /** The tab fragments, by tab index. */
        val TAB_FRAGMENTS = listOf(
            "app.shop.ShopFragment",
            "app.cart.actions.CartFragment",
            "app.my.MyFragment",
            "more.MoreFragment",
        )

        fun tagOf(index: Int) = "tab$index"
    }
}
