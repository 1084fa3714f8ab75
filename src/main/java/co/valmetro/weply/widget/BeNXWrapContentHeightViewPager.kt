/*
 * Gives a ViewPager with the same switchable paging as BeNXViewPager and a height that follows its
 * content. When the height spec is not EXACTLY, onMeasure measures its children with unbounded
 * height and remeasures with an exact height taken from either the tallest child or, when
 * currentView is set, that child alone.
 */
package co.valmetro.weply.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.shop.common.log.Logger

public class BeNXWrapContentHeightViewPager @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ViewPager(
        context,
        attrs
) {
    /**
     * When set, only this child decides the height; if it is not among the current children, the
     * height becomes 0.
     */
    public var currentView: View? = null

    public var pagingEnabled: Boolean = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (pagingEnabled) {
            return try {
                super.onInterceptTouchEvent(event)
            } catch (exception: IllegalArgumentException) {
                Logger.log(exception.toString())
                false
            }
        }

        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (pagingEnabled) {
            return try {
                super.onTouchEvent(event)
            } catch (exception: IllegalArgumentException) {
                Logger.log(exception.toString())
                false
            }
        }

        return false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // SpecMode가 Exactly가 아니면
        val finalHeightMeasureSpec = if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // 자식뷰 중 max size로 heightMeasureSpec 재계산
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            // With no children, both loops are empty and the height stays 0.
            var lastHeight = 0

            // Example: children measuring 120, 200 and 80 give 200.
            if (currentView == null) {
                for (i in 0..childCount - 1) {
                    val view = getChildAt(i)

                    // The pager's own width spec is reused for each child, with height left
                    // unbounded.
                    view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))

                    val height = view.measuredHeight

                    if (height > lastHeight) {
                        lastHeight = height
                    }
                }
            } else {
                for (i in 0..childCount - 1) {
                    val view = getChildAt(i)

                    if (currentView == view) {
                        view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))

                        lastHeight = view.measuredHeight
                    }
                }
            }

            // Fixes the height, so the final superclass measure uses it instead of the incoming
            // spec.
            MeasureSpec.makeMeasureSpec(lastHeight, MeasureSpec.EXACTLY)
        } else {
            // An exact height from the parent is used as given, with no child measuring.
            heightMeasureSpec
        }

        super.onMeasure(widthMeasureSpec, finalHeightMeasureSpec)
    }
}
