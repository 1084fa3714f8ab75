/*
 * A FlexboxLayout whose children wrap onto new rows, each centered on its row's cross axis. The
 * static helper appends a small gray oval image to a given instance, sized in dp and tagged "DOT".
 */
package co.valmetro.weply.screen.cart.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import app.util.DisplayUtils
import co.valmetro.weply.R
import com.google.android.flexbox.AlignContent
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

class ShippingGroupSaleBadgesView(context: Context, attrs: AttributeSet?) : FlexboxLayout(context, attrs) {

    init {
        alignContent = AlignContent.STRETCH
        alignItems = AlignItems.CENTER
        flexWrap = FlexWrap.WRAP
    }

    companion object {
        @JvmStatic
        fun addDotBadge(context: Context, shippingGroupSaleBadgesView: ShippingGroupSaleBadgesView) {
            // 9 by 3 dp, converted to pixels for the current screen density so the dot keeps the
            // same physical size on every screen.
            val width = DisplayUtils.dpToPx(context, 9.0F)
            val height = DisplayUtils.dpToPx(context, 3.0F)

            shippingGroupSaleBadgesView.addView(AppCompatImageView(context).apply {
                setImageResource(R.drawable.shape_oval_solid_gray230_s3)
                tag = "DOT"
            }, ViewGroup.LayoutParams(width, height))
        }
    }
}
