/*
 * Renders a shop item's sale badges as a wrapping row of small labelled icons with gray dots
 * between them. setBadges rebuilds the row each time: for every recognised badge it appends a dot
 * from addDotSeparator and then the badge's view. After the loop it removes the dot in front of
 * the first badge, which it finds by the "DOT" tag. FlexboxLayout decides where the row breaks
 * onto new lines.
 */
package co.valmetro.weply.screen.shop.detail.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import app.util.DisplayUtils
import app.view.ViewGroupUtils
import co.valmetro.weply.R
import co.valmetro.weply.entity.SaleBadges
import co.valmetro.evlera.widget.BeNXTextView
import com.google.android.flexbox.AlignContent
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

/**
 * Appends one separator as the last child of root; setBadges calls it before every recognised
 * badge, so dropping the first one leaves dots only between badges.
 */
private fun addDotSeparator(context: Context, root: ViewGroup) {
    // The 13dp width minus 5dp of padding on each side leaves a 3dp-wide area for the image,
    // matching the 3dp height, so the oval is drawn in a 3dp by 3dp box with 5dp of space on
    // either side.
    val w = DisplayUtils.dpToPx(context, 13f)
    val h = DisplayUtils.dpToPx(context, 3f)
    val marginH = DisplayUtils.dpToPx(context, 5f)

    val dot = AppCompatImageView(context).apply {
        setPadding(marginH, 0, marginH, 0)
        setImageResource(R.drawable.shape_oval_solid_gray230_s3)
        // When setBadges checks the first child, this tag is the only thing that tells a separator
        // apart from a badge.
        tag = "DOT"
    }
    root.addView(dot, ViewGroup.LayoutParams(w, h))
}

class ShopDetailSaleBadgesView(
    context: Context,
    attrs: AttributeSet?
) : FlexboxLayout(context, attrs) {

    /**
     * Items flow left to right and wrap onto new lines when the row is too narrow, each centered
     * vertically within its line, with the lines stretched to fill the view's height.
     */
    init {
        alignItems = AlignItems.CENTER
        alignContent = AlignContent.STRETCH
        flexWrap = FlexWrap.WRAP
    }

    /**
     * Shows the badges of saleBadges in the order getBadgeList returns them. For [BENEFIT, POD]
     * the loop builds dot, gift, dot, pod, and the final check drops the first dot, leaving gift,
     * dot, pod; an empty list leaves no children and skips the check.
     */
    fun setBadges(saleBadges: SaleBadges) {
        // Clearing first makes repeated calls replace the row rather than add to it.
        removeAllViews()
        saleBadges.getBadgeList().forEach { badge ->
            val context = context
            // Badge kinds not listed here fall into the empty else branch, which adds neither a
            // dot nor a view, so they leave no stray separator.
            when (badge) {
                SaleBadges.Badge.BENEFIT -> {
                    addDotSeparator(context, this)
                    val view = BeNXTextView(context).apply {
                        gravity = Gravity.CENTER_VERTICAL
                        setText(R.string.t_gift)
                        setTextColor(context.getColor(R.color.good_green))
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                        compoundDrawablePadding = DisplayUtils.dpToPx(context, 3f)
                        setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.icon_gift,0,0,0
                        )
                    }
                    addView(view, ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
                }
                SaleBadges.Badge.ONLY -> {
                    addDotSeparator(context, this)
                    val view = BeNXTextView(context).apply {
                        gravity = Gravity.CENTER_VERTICAL
                        setText(R.string.t_exclusive)
                        setTextColor(context.getColor(R.color.good_green))
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                        compoundDrawablePadding = DisplayUtils.dpToPx(context, 3f)
                        setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.vector_icon_exclusive,0,0,0
                        )
                    }
                    // Unlike the gift, pickup and fan badges, this badge and VISITOR_ONLY get a
                    // fixed 18dp height instead of wrapping their content.
                    addView(view, ViewGroup.LayoutParams(WRAP_CONTENT, DisplayUtils.dpToPx(context, 18f)))
                }
                SaleBadges.Badge.ON_SITE_PICKUP -> {
                    addDotSeparator(context, this)
                    val view = BeNXTextView(context).apply {
                        gravity = Gravity.CENTER_VERTICAL
                        setText(R.string.t_pickup)
                        setTextColor(context.getColor(R.color.pickup_blue))
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                        compoundDrawablePadding = DisplayUtils.dpToPx(context, 3f)
                        setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.icon_pickup,0,0,0
                        )
                    }
                    addView(view, ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
                }
                SaleBadges.Badge.VISITOR_ONLY -> {
                    addDotSeparator(context, this)
                    val view = BeNXTextView(context).apply {
                        gravity = Gravity.CENTER_VERTICAL
                        setText(R.string.t_visitor_only)
                        setTextColor(context.getColor(R.color.pickup_blue))
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                        compoundDrawablePadding = DisplayUtils.dpToPx(context, 3f)
                        setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.vector_icon_museum,0,0,0
                        )
                    }
                    addView(view, ViewGroup.LayoutParams(WRAP_CONTENT, DisplayUtils.dpToPx(context, 18f)))
                }
                SaleBadges.Badge.POD -> {
                    addDotSeparator(context, this)
                    val view = BeNXTextView(context).apply {
                        gravity = Gravity.CENTER_VERTICAL
                        setText(R.string.pod_label)
                        setTextColor(context.getColor(R.color.brand_mint_stroke))
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                        compoundDrawablePadding = DisplayUtils.dpToPx(context, 3f)
                        setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.vector_icon_byfans,0,0,0
                        )
                    }
                    addView(view, ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
                }
                // This badge is an image only, with no text, and its size comes from its drawable.
                SaleBadges.Badge.MEMBERSHIP_ONLY -> {
                    addDotSeparator(context, this)
                    addView(
                        AppCompatImageView(context).apply {
                            setImageResource(R.drawable.icon_fconly)
                        },
                        ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                    )
                }
                else -> {}
            }
        }

        // A leading separator has nothing before it, so drop it
        if (childCount > 0 && ViewGroupUtils.childAt(this, 0).tag == "DOT") {
            this.removeViewAt(0)
        }
    }
}
