package app.checkout

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/** The card pager's pages: the next and previous cards peek in by [peekWidth], [spacing] apart. */
class PageTransformParams(val peekWidth: Int, val spacing: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = -(2 * peekWidth + spacing) * position
    }
}
