/*
 * Text watcher that, after each edit to one membership input field, passes the field and its new
 * text to the view's collapseSpaces. Every kind value leads to that same call. The before-change
 * and on-change callbacks do nothing.
 */
package app.checkout

import android.text.Editable
import android.text.TextWatcher
import co.valmetro.weply.screen.shop.checkout.view.MembershipView
import co.valmetro.evlera.widget.BeNXEditText

class MembershipTextWatcher(val membershipView: MembershipView, val editText: BeNXEditText, val kind: Int) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        /* Intentionally empty */
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        /* Intentionally empty */
    }

    override fun afterTextChanged(editable: Editable?) {
        val membershipView1 = membershipView
        val editText1 = editText
        when (kind) {
            0 -> membershipView1.collapseSpaces(editText1, editable)
            1 -> membershipView1.collapseSpaces(editText1, editable)
            2 -> membershipView1.collapseSpaces(editText1, editable)
            else -> membershipView1.collapseSpaces(editText1, editable)
        }
    }
}
