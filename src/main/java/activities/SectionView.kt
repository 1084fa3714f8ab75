/*
 * Inflates a section header with a divider, a description and a filter link. Taps on the filter go
 * to ClickDispatcher2 with mode 23. Callers toggle the divider and the filter and can set a
 * description in which the count digits are colored.
 */
package activities

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.TitleDividerBinding2
import app.dialog.ClickDispatcher2
import co.valmetro.weply.R
import format.ViewUtils

class SectionView : FrameLayout {

	val binding: TitleDividerBinding2
	var listener: DialogWrapper? = null

	constructor(context: Context) : super(context) {
		binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(getContext()), R.layout.view_my_mynx_activity_section_data, this, true) as TitleDividerBinding2
		binding.filterTextView.setOnClickListener(ClickDispatcher2(this, 23))
	}

	fun setDividerVisible(flag: Boolean) {
		binding.topDividerView.visibility = if (flag) VISIBLE else GONE
	}

	fun setFilterVisible(flag: Boolean) {
		binding.filterTextView.visibility = if (flag) VISIBLE else GONE
	}

	// shows the description with the count part in black
	fun setHighlightedDescription(count: Int, description: String) {
		val countStr = count.toString()
		// Only the first match is colored: with count 12 and "12 activities", the characters 0 to
		// 2 become black and the rest keeps the default color.
		val start = description.indexOf(countStr)
		val highlightEnd = start + countStr.length
		val spannable = SpannableString(description)
		// With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start of the span takes the color,
		// while text inserted at its end does not.
		spannable.setSpan(ForegroundColorSpan(ViewUtils.getColor(this, R.color.black)), start, highlightEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
		binding.descriptionTextView.text = spannable
	}
}
