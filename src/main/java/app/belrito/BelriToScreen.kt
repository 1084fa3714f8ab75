/*
 * Sets up a dialog-style screen whose content depends on the mode fixed at construction. The
 * SINGLE mode leaves initView with nothing to do. Every other mode sets a content layout, wires
 * the toolbar back button to a ClickDispatcher and fills the title and description with
 * photo-upload instructions from string resources.
 */
package app.belrito

import android.content.Context
import app.artist.ActivityDialogHelper
import app.artist.ArtistShopObserver
import app.base.BaseActivity2
import app.databinding.ToolbarTextBaseBinding
import app.order.click.ClickDispatcher
import co.valmetro.weply.R

class BelriToScreen(activity: BaseActivity2, val mode: Int): ActivityDialogHelper(activity), ArtistShopObserver {
    override fun initView(hostContext: Context) {
        when (mode) {
            Mode.SINGLE -> Unit

            else -> {
                setContentLayout(R.layout.activity_photo_guideline_data)
                // The cast depends on the layout set just above, so setContentLayout must run
                // first, or the cast throws.
                val binding = getBinding() as ToolbarTextBaseBinding
                binding.toolbarView.setOnBackClickListener(ClickDispatcher(this, 9))
                binding.titleTextView.text = activity.hostContext.resources.getText(R.string.t_please_upload_a_photo_of_the_shipping_invoice_taken_together_with_the_product_in_one_shot)
                binding.descriptionTextView.text = activity.hostContext.resources.getText(R.string.t_please_upload_a_photo_of_a_note_that_has_the_order_number_your_name_and_address_written_taken_together_with_the_product_in_one_shot)
            }
        }
    }

    object Mode {
        const val SINGLE = 0
    }
}
