/*
 * A clickable, focusable FrameLayout that inflates its own data-bound layout into itself and shows
 * a single line of text for a currency setting. setCurrencyCode reads the current entry of a
 * CurrencyType, which must be a CurrencyInfo. It joins that entry's display name with " - " and
 * the currency's name in the device's first configured locale.
 */
package currency2

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.SingleTextBindingBase as ViewServicesettingCurrencyDataBindingBase
import co.valmetro.weply.R
import currency.CurrencyInfo
import currency.CurrencyType
import format.ViewUtils
import strings.StringFormatter

class CurrencyView(context: Context) : FrameLayout(context) {

    val binding: ViewServicesettingCurrencyDataBindingBase

    init {
        // With attachToRoot set to true, the inflated layout is added as a child of this view, and
        // the result is cast to the specific binding so its textView can be reached.
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(getContext()),
            R.layout.view_servicesetting_currency_data,
            this,
            true
        ) as ViewServicesettingCurrencyDataBindingBase

        isClickable = true
        isFocusable = true
    }

    fun setCurrencyCode(currencyType: CurrencyType) {
        val textView = binding.textView
        // A current value that is not a CurrencyInfo throws ClassCastException here.
        val current = currencyType.current as CurrencyInfo
        val currency = current.currency
        // Each variant branch, including else, builds the same string, so the shown text does not
        // depend on variant.
        textView.text = when (current.variant) {
            // Index 0 is the first locale of the current resource configuration, so the currency
            // name follows the user's primary language.
            0 -> StringFormatter.join(current.getDisplayName(), " - ", currency.getDisplayName(ViewUtils.getLocales(context.resources.configuration).get(0)))
            1 -> StringFormatter.join(current.getDisplayName(), " - ", currency.getDisplayName(ViewUtils.getLocales(context.resources.configuration).get(0)))
            2 -> StringFormatter.join(current.getDisplayName(), " - ", currency.getDisplayName(ViewUtils.getLocales(context.resources.configuration).get(0)))
            else -> StringFormatter.join(current.getDisplayName(), " - ", currency.getDisplayName(ViewUtils.getLocales(context.resources.configuration).get(0)))
        }
    }

}
