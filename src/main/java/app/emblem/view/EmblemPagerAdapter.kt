/*
 * Builds one fragment per NxTabType value up front, in declaration order, and hands them to a
 * ViewPager2 by position. Each fragment is created through Kotlin reflection and receives its
 * tab's ordinal as the "position" argument, so list index and ordinal match.
 */
package app.emblem.view

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.BaseActivity2
import app.my.mynx.NxTabType

class EmblemPagerAdapter(activity: BaseActivity2) : FragmentStateAdapter(activity) {

    val fragments: ArrayList<Fragment> = ArrayList(NxTabType.values().size)

    init {
        NxTabType.values().forEach { mynx ->
            // Each tab's fragment class needs exactly one constructor whose parameters are all optional
            val fragmentClass = mynx.fragmentClass
            val constructor = fragmentClass.constructors.singleOrNull { candidate ->
                candidate.parameters.all { it.isOptional }
            } ?: throw IllegalArgumentException("Class should have a single no-arg constructor: $fragmentClass")
            // An empty argument map makes callBy use the default value of every optional
            // parameter.
            val fragment: Fragment = constructor.callBy(mapOf())

            fragment.arguments = bundleOf(
                "position" to mynx.ordinal
            )

            fragments.add(fragment)
        }
    }

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the same prebuilt instance for a position on every call instead of creating a new
     * fragment.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
