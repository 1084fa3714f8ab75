package ui.spinner

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import co.valmetro.weply.R

/** The look of a TitledMessageView; the order is that of its noticeType attribute. */
enum class NoticeType(@ColorRes val textColorRes: Int, @ColorRes val backgroundColorRes: Int, @DrawableRes val iconRes: Int) {
    NORMAL(R.color.black, R.color.bluegray_10, R.drawable.vector_exclamationmark_grey),
    WARNING(R.color.ui_sad_solid, R.color.notice_warning_background, R.drawable.vector_icon_warning),
}
