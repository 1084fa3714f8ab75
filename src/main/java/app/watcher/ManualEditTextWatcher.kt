package app.watcher

import android.text.Editable
import android.text.TextWatcher
import co.valmetro.weply.screen.common.view.address.RegisterAddressJapanView
import co.valmetro.weply.screen.common.view.address.RegisterAddressKoreaView

/**
 * The detail address field of the Japan (kind 3) and Korea (kind 4) forms: each change tells the
 * form's listener, which checks the form again.
 */
class ManualEditTextWatcher(val view: Any, val kind: Int) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            3 -> (view as RegisterAddressJapanView).listener?.onCleared()
            // The order cancel's reason text: it is read when the cancel is confirmed.
            6 -> {}
            else -> (view as RegisterAddressKoreaView).listener?.onReset()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
