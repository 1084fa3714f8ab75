/*
 * Forwards a click to the US address form's listener. Index 0 or 1 reports the current emailInput
 * text through onCityChanged, and any other index reports the view's editEnabled flag.
 */
package app.address4

import android.view.View
import co.valmetro.weply.screen.common.view.address.RegisterAddressUSView
import co.valmetro.evlera.widget.BeNXEditText

class USAddressClickListener(val view: RegisterAddressUSView, val index: Int) : View.OnClickListener  {
    override fun onClick(view: View?) {
        when(index) {
            0 -> {
                // The cast requires emailInput to be a BeNXEditText.
                this.view.listener?.onCityChanged((this.view.binding.emailInput as BeNXEditText).text.toString())
            }
            1 -> {
                this.view.listener?.onCityChanged((this.view.binding.emailInput as BeNXEditText).text.toString())
            }
            else -> {
                this.view.listener?.onVisibilityChanged(this.view.editEnabled)
            }
        }
    }
}
