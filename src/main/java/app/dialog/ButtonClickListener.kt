/*
 * Handles the two buttons of VerticalButtonDialogFragment. Type 0 dismisses the dialog and then
 * calls positiveListener, and any other type does the same with negativeListener. If the listener
 * is null, the click only dismisses.
 */
package app.dialog

import android.view.View

internal class ButtonClickListener(private val first: VerticalButtonDialogFragment, private val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when(type) {
            0 -> {
                first.dismiss()
                if(first.positiveListener != null) {
                    first.positiveListener!!.onClick(view)
                }
            }
            else -> {
                first.dismiss()
                if(first.negativeListener != null) {
                    first.negativeListener!!.onClick(view)
                }
            }
        }
    }
}
