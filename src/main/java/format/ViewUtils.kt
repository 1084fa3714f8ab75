package format

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.text.InputType
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import app.util.DisplayUtils
import co.valmetro.weply.R
import java.util.Locale

/**
 * Small view helpers shared by the screens: colours, localized text, keyboard, ripple and count
 * texts.
 */
object ViewUtils {

    fun getColor(view: View, @ColorRes colorRes: Int): Int = ContextCompat.getColor(view.context, colorRes)

    fun getColorCompat(view: View, @ColorRes colorRes: Int): Int = getColor(view, colorRes)

    /**
     * Reads the string in the given locale, whatever the device locale is.
     */
    fun getLocalizedString(context: Context, locale: Locale, @StringRes resId: Int): String {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration).resources.getString(resId)
    }

    /**
     * The configuration's locales, most preferred first.
     */
    fun getLocales(configuration: Configuration): List<Locale> {
        val locales = ConfigurationCompat.getLocales(configuration)
        return List(locales.size()) { locales.get(it)!! }
    }

    fun <T> nextOrNull(iterator: Iterator<T>): T? = if (iterator.hasNext()) iterator.next() else null

    fun dpToPx(context: Context, dp: Float): Int = DisplayUtils.dpToPx(context, dp)

    fun hideKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideSoftKeyboard(view: View) = hideKeyboard(view)

    /**
     * Puts the theme's selectableItemBackground in front of the view, so a touch shows a ripple
     * over its own background. View.foreground exists from API 23 only.
     */
    fun applyDefaultStyle(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val typedValue = TypedValue()
            view.context.theme.resolveAttribute(R.attr.selectableItemBackground, typedValue, true)
            if (typedValue.resourceId != 0) {
                view.foreground = AppCompatResources.getDrawable(view.context, typedValue.resourceId)
            }
        }
    }

    fun applyRipple(view: View) = applyDefaultStyle(view)

    fun setUp(view: View) = applyDefaultStyle(view)

    fun initView(view: View) = applyDefaultStyle(view)

    /**
     * Plain text input that wraps but shows the keyboard's done key instead of a new line.
     */
    fun setUpEditText(editText: EditText) {
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
        editText.setRawInputType(InputType.TYPE_CLASS_TEXT)
    }

    fun setupEditText(editText: EditText) = setUpEditText(editText)

    fun applyInputRules(editText: EditText) = setUpEditText(editText)

    /**
     * Scrolls the enclosing scroll views until the whole view is on screen.
     */
    fun scrollUp(view: View) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), false)
    }

    /**
     * The item count text. Zero takes the singular form but still shows 0.
     */
    fun formatQuantity(resources: Resources, quantity: Int): String =
        resources.getQuantityString(R.plurals.item_counts, if (quantity == 0) 1 else quantity, quantity)

    fun formatCount(resources: Resources, quantity: Int): String = formatQuantity(resources, quantity)

    fun getQuantityText(resources: Resources, quantity: Int): String = formatQuantity(resources, quantity)
}

fun EditText.setupEditText() = ViewUtils.setUpEditText(this)

fun EditText.setup() = ViewUtils.setUpEditText(this)

fun Resources.formatQuantity(quantity: Int): String = ViewUtils.formatQuantity(this, quantity)

fun Resources.formatNumber(quantity: Int): String = ViewUtils.formatQuantity(this, quantity)
