package pager

/** ViewPager2's page change callback under the name the merged pager callbacks extend. */
typealias PageChangeCallback = androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
