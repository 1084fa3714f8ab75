/*
 * Builds its text from a bold title line followed by a message, and styles colours and a left icon
 * from a NoticeType. Setting the title or message rebuilds the whole text, and any outside setText
 * replaces only the message, so the title survives. Initial type, title and message come from
 * styled attributes.
 */
package ui.spinner

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import c0.ContextServices
import co.valmetro.evlera.widget.BeNXTextView
import app.util.DisplayUtils

/**
 * Emulates text view with title and message.
 */
class TitledMessageView(
    context: Context
) : BeNXTextView(context, null, 0) {

    private var title: String? = null
    private var message: String? = null
    private var type: NoticeType

    /**
     * type starts as NORMAL, and setType applies colours and the icon whenever it is given a
     * type, so a NORMAL or unreadable type attribute is styled as NORMAL.
     */
    init {
        val type = NoticeType.NORMAL
        this.type = type
        val config = context.obtainStyledAttributes(null, Styleable.TitledMessageView)

        // The attribute is read as an ordinal into NoticeType.values().
        setType(NoticeType.values().getOrNull(config.getInt(2, 0)) ?: type)
        setTitle(config.getString(1))
        setMessage(config.getString(0))
        // Must stay after the last read, since a recycled TypedArray must not be used.
        config.recycle()

        val paddingVertical = DisplayUtils.dpToPx(context, 10f)
        val paddingHorizontal = DisplayUtils.dpToPx(context, 12f)
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        compoundDrawablePadding = DisplayUtils.dpToPx(context, 6f).toInt()
    }

    fun buildText(): SpannableStringBuilder {
        val title = title
        return SpannableStringBuilder().apply {
            // A null or blank title adds nothing, not even the line break; title Note and message
            // Saved give Note, a line break, then Saved, with bold over characters 0 to 4.
            if (title != null && !title.isBlank()) {
                this.append(title).append("\n")
                this.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            message?.let { append(it) }
        }
    }

    fun setTitle(title: String?) {
        this.title = title
        // Calls super directly: the override below would store the whole built text, title
        // included, as the message.
        super.setText(buildText(), null)
    }

    fun setMessage(message: String?) {
        this.message = message
        super.setText(buildText(), null)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // A null text clears the message to an empty string.
        this.message = text?.toString() ?: ""
        super.setText(buildText(), type)
    }

    fun setType(type: NoticeType?) {
        // A null type leaves colours, icon and the stored type unchanged.
        if (type != null) {
            this.type = type
            setTextColor(ContextServices.getColor(context, this.type.textColorRes))
            setBackgroundColor(ContextServices.getColor(context, this.type.backgroundColorRes))

            setDrawableCompatLeftAndRightFixedFirstLine(true)
            setCompoundDrawablesWithIntrinsicBounds(this.type.iconRes, 0, 0, 0)
        }
    }
}
