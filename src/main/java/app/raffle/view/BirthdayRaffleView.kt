/*
 * A raffle form row for entering a birthday, inflated from view_raffle_birthday_data into itself,
 * with setters for the date text, hint and description. Taps on the birthday field are handed to
 * ClickDispatcher2 with this view and kind 3 rather than handled here. The DateUnit listener is
 * only held here, for other code to read.
 */
package app.raffle.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import co.valmetro.weply.R
import app.databinding.BirthdayBaseBinding
import app.dialog.ClickDispatcher2

/*
    유저 생일 정보 입력 용 뷰
 */
class BirthdayRaffleView(context: Context) : FrameLayout(context) {
    /**
     * attachToRoot is true, so the layout's views become children of this FrameLayout.
     */
    val binding: BirthdayBaseBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_raffle_birthday_data, this, true
    )

    var listener: DateUnit? = null

    init {
        binding.birthdayTextView.setOnClickListener(ClickDispatcher2(this, 3))
    }

    fun setBirthday(birthday: String) {
        binding.birthdayTextView.setText(birthday)
    }

    fun setHint(hint: String?) {
        binding.birthdayTextView.setHint(hint)
    }

    fun setDescription(description: String?) {
        binding.descriptionTextView.text = description
    }

    /**
     * GONE rather than INVISIBLE, so a hidden description takes no space in the row.
     */
    fun setDescriptionVisible(visible: Boolean) {
        binding.descriptionTextView.visibility = if (visible) VISIBLE else GONE
    }
}
