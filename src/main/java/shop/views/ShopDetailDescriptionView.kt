/*
 * Shows a title, which may be null, and a list of description strings; the list is passed whole to
 * the layout's dot description view.
 */
package shop.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.DotDescriptionTextBinding
import co.valmetro.weply.R

class ShopDetailDescriptionView(context: Context) : FrameLayout(context) {

  private val binding: DotDescriptionTextBinding =
    DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_shop_detail_description_data, this, true)

  fun setTitle(title: String?) {
    binding.textView.text = title
  }

  fun setDescriptionList(descriptionList: List<String>) {
    binding.dotDescriptionView.populateDescriptions(descriptionList)
  }
}
