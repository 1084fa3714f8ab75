/*
 * A click listener that does nothing, used for the cancel button of the leave-app dialog.
 */
package co.valmetro.weply.screen.my.sign.add_agreement

import common.CommonDialog

class CancelListener : CommonDialog.OnClickListener {
    override fun onClick(dialog: CommonDialog?) {}
}
