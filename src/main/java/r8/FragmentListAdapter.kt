/*
 * Serves a ViewPager2 a fixed list of prebuilt fragments, one page per list entry.
 */
package r8

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.BaseActivity2

open class FragmentListAdapter(activity: BaseActivity2, fragmentList: ArrayList<Fragment>) :
    FragmentStateAdapter(activity) {

    /**
     * Refers to the caller's list, so later changes to it show through here.
     */
    @JvmField
    val fragments: List<Fragment> = fragmentList

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

}
