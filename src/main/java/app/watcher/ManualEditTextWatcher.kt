package app.watcher

import android.text.Editable
import android.text.TextWatcher
import app.raffle.view.NameRaffleView
import app.raffle.view.RaffleSubjectiveView
import co.valmetro.weply.screen.common.view.address.RegisterAddressJapanView
import co.valmetro.weply.screen.common.view.address.RegisterAddressKoreaView
import co.valmetro.weply.screen.shop.checkout.view.ShippingMemoView
import survey2.SubjectiveSurveyView

/**
 * The detail address field of the Japan (kind 3) and Korea (kind 4) forms: each change tells the
 * form's listener, which checks the form again. A raffle survey's name (kind 1) and subjective
 * (kind 2) rows and an NX survey's subjective row (kind 5) tell theirs the typed answer.
 */
class ManualEditTextWatcher(val view: Any, val kind: Int) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            1 -> (view as NameRaffleView).listener?.onTextChanged(s?.toString())
            2 -> (view as RaffleSubjectiveView).listener?.onTextChanged(s?.toString())
            3 -> (view as RegisterAddressJapanView).listener?.onCleared()
            5 -> (view as SubjectiveSurveyView).listener?.onTextChanged(s?.toString())
            // The order cancel's reason text: it is read when the cancel is confirmed.
            6 -> {}
            // The checkout's shipping memo: the request typed for its direct-input choice.
            7 -> (view as ShippingMemoView).selectedShippingMemoInfo?.takeIf { it.isDirect() }?.setDirectMessage(s?.toString() ?: "")
            // An option's count typed in the product detail's picker.
            8 -> (view as shop.option.OptionCountView).listener?.onCountChanged(s?.toString()?.toIntOrNull() ?: 0)
            else -> (view as RegisterAddressKoreaView).listener?.onReset()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
