/*
 * A clickable row that inflates a data-bound layout into itself and shows a language's display
 * name, resolved from that language's own code with this view's context.
 */
package app.language4

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.TextBaseBinding
import app.language2.EvleraLanguage
import co.valmetro.weply.R

class LanguageSettingView @JvmOverloads constructor(
    context: Context
) : FrameLayout(context) {

    val binding = DataBindingUtil.inflate<TextBaseBinding>(LayoutInflater.from(context), R.layout.view_servicesetting_language_data, this, true)

    /**
     * The row is made clickable and focusable so that it takes taps and focus itself.
     */
    init {
        isClickable = true
        isFocusable = true
    }

    fun setEvleraLanguage(evleraLanguage: EvleraLanguage) {
        binding.textView.text = evleraLanguage.getDisplayName(context, evleraLanguage.languageCode)
    }
}
