/*
 * Renders up to two sale badges in a wrapping flex row, each as a bold 9dp colored label or an
 * icon, with small gray dot images between them. setBadges clears all children and walks the first
 * entries of the SaleBadges list, appending a dot and then the badge view for each. Afterwards it
 * drops the leading dot, so dots only sit between badges. Calling setBadges again replaces the
 * earlier badges rather than appending to them.
 */
package co.valmetro.weply.screen.shop.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import co.valmetro.weply.R
import co.valmetro.weply.entity.SaleBadges
import co.valmetro.evlera.widget.BeNXTextView
import com.google.android.flexbox.AlignContent
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import app.util.DisplayUtils
import viewgroup.ViewGroupUtils

class ShopSaleBadgesView(context: Context, attrs: AttributeSet?) : FlexboxLayout(context, attrs) {

    /**
     * These flex settings are fixed at construction. Wrap lets badges flow onto a second line when
     * the row is too narrow. Center alignment keeps the 3dp dots vertically centered beside labels
     * and icons.
     */
    init {
        alignContent = AlignContent.STRETCH
        alignItems = AlignItems.CENTER
        flexWrap = FlexWrap.WRAP
    }

    fun setBadges(saleBadges: SaleBadges) {
        // Clearing first means each call shows only the badges passed in, not leftovers from an
        // earlier call.
        removeAllViews()
        val badgeList = saleBadges.getBadgeList()
        // Only the first MAX_COUNT entries are read. With five badges, indices 0 and 1 are drawn
        // and the rest are ignored. With an empty list the loop does not run.
        val count = Math.min(MAX_COUNT, badgeList.size)
        for (i in 0 until count) {
            val context = context
            // An entry matched by no branch adds nothing but still uses one of the two slots, so
            // fewer than two badges can appear.
            when (badgeList[i]) {
                // Every branch adds its dot before its badge view. This is why the cleanup after
                // the loop can expect child 0 to be a dot whenever anything was added.
                SaleBadges.Badge.POD -> {
                    addDotView(context, this)
                    BeNXTextView(context).also {
                        it.gravity = Gravity.CENTER_VERTICAL
                        it.setText(R.string.pod_label)
                        it.setTextColor(context.getColor(R.color.brand_mint_stroke))
                        it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
                        it.setTypeface(it.typeface, Typeface.BOLD)
                    }.also { addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)) }
                }
                SaleBadges.Badge.VISITOR_ONLY -> {
                    addDotView(context, this)
                    BeNXTextView(context).also {
                        it.gravity = Gravity.CENTER_VERTICAL
                        it.setText(R.string.t_visitor_only)
                        it.setTextColor(context.getColor(R.color.pickup_blue))
                        it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
                        it.setTypeface(it.typeface, Typeface.BOLD)
                    }.also { addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)) }
                }
                // MEMBERSHIP_ONLY and BENEFIT draw a drawable instead of text, sized to the image
                // through wrap-content.
                SaleBadges.Badge.MEMBERSHIP_ONLY -> {
                    addDotView(context, this)
                    AppCompatImageView(context, null).also {
                        it.setImageResource(R.drawable.icon_fconly)
                    }.also { addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)) }
                }
                SaleBadges.Badge.ONLY -> {
                    addDotView(context, this)
                    BeNXTextView(context).also {
                        it.gravity = Gravity.CENTER_VERTICAL
                        it.setText(R.string.t_exclusive)
                        it.setTextColor(context.getColor(R.color.good_green))
                        it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
                        it.setTypeface(it.typeface, Typeface.BOLD)
                    }.also { addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)) }
                }
                SaleBadges.Badge.ON_SITE_PICKUP -> {
                    addDotView(context, this)
                    BeNXTextView(context).also {
                        it.gravity = Gravity.CENTER_VERTICAL
                        it.setText(R.string.t_pickup)
                        it.setTextColor(context.getColor(R.color.pickup_blue))
                        it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
                        it.setTypeface(it.typeface, Typeface.BOLD)
                    }.also { addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)) }
                }
                SaleBadges.Badge.PRE_ORDER -> {
                    addDotView(context, this)
                    BeNXTextView(context).also {
                        it.gravity = Gravity.CENTER_VERTICAL
                        it.setText(R.string.t_pre_order)
                        it.setTextColor(context.getColor(R.color.gray_400))
                        it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
                        it.setTypeface(it.typeface, Typeface.BOLD)
                    }.also { addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)) }
                }
                SaleBadges.Badge.BENEFIT -> {
                    addDotView(context, this)
                    AppCompatImageView(context, null).also {
                        it.setImageResource(R.drawable.icon_gift)
                    }.also { addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)) }
                }
                else -> { }
            }
        }

        // Every badge is preceded by a separator dot; the leading one is not needed
        if (childCount > 0 && ViewGroupUtils.getChild(this, 0).tag == "DOT") {
            // Worked example: badges POD then ONLY first produce dot, POD label, dot, ONLY label.
            // Removing index 0 leaves POD label, dot, ONLY label. The childCount check keeps
            // getChild from running on an empty layout.
            removeViewAt(0)
        }
    }

    companion object {
        /**
         * Limits how many list entries setBadges reads, not how many children it adds. Up to twice
         * this many children are added before the leading dot is removed.
         */
        private const val MAX_COUNT = 2

        /**
         * Builds one separator: a 13dp by 3dp slot with 5dp padding on each side, which leaves a
         * 3dp by 3dp area for the oval drawable. The DOT tag is what setBadges checks to recognize
         * it among the children.
         */
        private fun addDotView(context: Context, parent: ShopSaleBadgesView) {
            val lineWidth = DisplayUtils.dpToPx(context, 13f)
            val lineHeight = DisplayUtils.dpToPx(context, 3f)
            val margin = DisplayUtils.dpToPx(context, 5f)
            AppCompatImageView(context, null).also {
                it.setPadding(margin, 0, margin, 0)
                it.setImageResource(R.drawable.shape_oval_solid_gray230_s3)
                it.tag = "DOT"
            }.also { parent.addView(it, ViewGroup.LayoutParams(lineWidth, lineHeight)) }
        }
    }
}
