package pager

/** A pager's page events (ViewPager2's own callback type). */
typealias PageChangeCallback = androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
