/*
 * Inflates a membership summary layout into this FrameLayout and fills it through setters: an
 * image centre-cropped by Glide, a name, a price, a guide toggle and a period with an optional
 * welcome kit line. Each setter writes one binding view, and bindPeriod also shows or hides the
 * kit row.
 */
package app.artist.shop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.util.AppHelper
import co.valmetro.weply.R
import com.bumptech.glide.Glide
import app.databinding.OrderSummaryBinding
import tm.CrashReporter

class ProductMembershipView (context: Context):FrameLayout(context) {
    val binding: OrderSummaryBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.view_product_membership_data, this, true)
    fun setImage(imageUrl:String)
    {
        Glide.with(this.context).load(imageUrl).centerCrop().into(binding.arrowImageView)
    }
    fun setName(name:String)
    {
        binding.priceTextView.text=name
    }
    fun setPrice(price:String, includeTax:Boolean)
    {
        // With includeTax, the tax note is appended in parentheses right after the price, with no
        // space between them; otherwise the price is shown as given.
        binding.orderDateTextView.text = if(includeTax)"$price${"("}${context.getString(R.string.t_included_taxes)})" else price
    }
    fun setMembershipGuideVisible(visible:Boolean)
    {
        binding.productNameTextView.visibility = if(visible) View.VISIBLE else View.GONE
    }
    fun bindPeriod(startedAt:String, endedAt:String, welcomeKit:String?)
    {
        // Both dates are formatted in Seoul time with the same localized pattern; if formatting
        // throws, the error is logged and the period text keeps its earlier value.
        try {
            binding.orderNumberTextView.text = context.getString(R.string.t_duration_date,
                AppHelper.formatDateToSeoul(startedAt, context.getString(R.string.t_yyyy_mm_dd)),
                AppHelper.formatDateToSeoul(endedAt, context.getString(R.string.t_yyyy_mm_dd))
            )
        }catch (e: Exception)
        {
            CrashReporter.logError(e.toString())
        }
        // A null, empty or blank kit string hides the row instead of showing empty text.
        if(!welcomeKit.isNullOrBlank())
        {
            binding.optionTextView.apply {
                visibility= View.VISIBLE
                text=welcomeKit
            }
        }else
        {
            binding.optionTextView.visibility=View.GONE
        }
    }
}
