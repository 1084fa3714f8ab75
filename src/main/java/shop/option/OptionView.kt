/*
 * A tinted row with a ripple that shows an option name. When the option is sold out, it shows a
 * sold-out label and disables both itself and the title text.
 */
package shop.option

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.OptionBinding
import co.valmetro.weply.R
import format.ViewUtils

class OptionView(context: Context) : ConstraintLayout(context, null, 0) {

    private val binding = OptionBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.color.bluegray_10)
        ViewUtils.applyRipple(this)
    }

    fun setSoldOut(isSoldOut: Boolean) {
        // The adapter may override this enabled state after calling setSoldOut.
        isEnabled = !isSoldOut
        binding.titleTextView.isEnabled = !isSoldOut
        binding.soldOutTextView.visibility = if (isSoldOut) View.VISIBLE else View.GONE
    }

    fun setOptionName(name: String) {
        binding.titleTextView.text = name
    }
}
