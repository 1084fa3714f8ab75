/*
 * When the field gains focus, clears an error message on the NameView: mode 0 hides only the top
 * error, while other modes hide the bottom error and pass every focus change on to the view's
 * listener.
 */
package app.artist.shop

import android.view.View
import co.valmetro.weply.screen.common.view.NameView

class NameFocusChangeListener(val nameView:NameView, val mode:Int):View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when(mode)
        {
            0->{
                if (hasFocus) {
                    nameView.setTopNameErrorVisible(false)
                }
            }
            else->{
                if (hasFocus) {
                    nameView.setBottomNameErrorVisible(false) //에러 메시지 hide
                }
                nameView.listener?.onFocusChanged(hasFocus)
            }
        }
    }

}
