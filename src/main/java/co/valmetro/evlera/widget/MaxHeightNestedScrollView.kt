/*
 * A NestedScrollView that caps its own measured height, read from XML attributes either as a pixel
 * size or as a percentage of the screen height.
 */
package co.valmetro.evlera.widget

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics

import androidx.core.widget.NestedScrollView

import co.valmetro.weply.R

import x7.DisplayUtils

class MaxHeightNestedScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {
    var maxHeight = 0

    init {
        attrs?.let {
            val types = context.obtainStyledAttributes(it, R.styleable.app)
            // max height in pixels
            maxHeight = types.getDimensionPixelSize(15, -1)
            // max height as a percentage of the screen height
            val percent = types.getInt(16, -1)

            // A positive percent overrides the pixel value. For example, 40 percent of a
            // 2000-pixel-tall screen gives 2000 * 40 / 100 = 800, and integer division drops any
            // remainder.
            if (percent > 0) {
                val dm: DisplayMetrics = DisplayUtils.displayMetrics

                if (dm.heightPixels <= 0) {
                    DisplayUtils.loadMetrics(context)
                }

                maxHeight = dm.heightPixels * percent / 100
            }

            types.recycle()
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec

        // Zero or the -1 default leaves the parent's spec untouched. Otherwise the parent's height
        // constraint is replaced, so content may measure shorter than maxHeight but never taller.
        if (maxHeight > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        }

        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
