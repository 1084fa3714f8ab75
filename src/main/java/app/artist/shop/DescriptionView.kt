/*
 * Holds one of two data-binding layouts inside a frame, picked once at construction: DATE (1)
 * inflates the date layout, and any other type inflates the description layout. The binding is
 * exposed as ViewDataBinding, so callers cast it to the concrete binding for the type they passed.
 */
package app.artist.shop

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.DateItemBindingBase
import app.databinding.TextPairBindingBase
import co.valmetro.weply.R

class DescriptionView(context: Context, type: Int) : FrameLayout(context) {

    val binding: ViewDataBinding = if (type == DATE) {
        DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.view_my_mynx_activity_date_data,
            this,
            true
        ) as DateItemBindingBase
    } else {
        DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.view_description_data,
            this,
            true
        ) as TextPairBindingBase
    }

    companion object {
        const val DATE = 1
    }
}
