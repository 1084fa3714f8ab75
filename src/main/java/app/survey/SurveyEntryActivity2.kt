/*
 * Sets up the survey entry screen's views. The layout is inflated and kept invisible until
 * SurveyEntryLoadCallback shows it. The back button and the confirm button each get a click
 * dispatcher, and the radio group gets a listener bound to the same binding.
 */
package app.survey

import android.content.Context
import android.view.View
import app.artist.ActivityDialogHelper
import app.artist.ArtistShopObserver
import app.base.BaseActivity2
import app.databinding.RadioBinding
import app.dialog.ClickDispatcher
import app.dialog.ClickDispatcher2
import app.raffle.entry.RadioEnableListener
import co.valmetro.weply.R

class SurveyEntryActivity2(activity: BaseActivity2) : ActivityDialogHelper(activity), ArtistShopObserver {
    override fun initView(context: Context) {
        inflateContent(R.layout.activity_survey_entry_data)
        val binding = this.binding as RadioBinding
        // INVISIBLE keeps the layout's space while its text and image are still empty.
        binding.root.setVisibility(View.INVISIBLE)
        binding.toolbarView.setOnBackClickListener(
            ClickDispatcher2(
                this,
                29
            )
        )
        val button = binding.confirmButton
        // The confirm button starts disabled. Nothing in this method enables it; that is left to
        // the listeners set below.
        button.setEnabled(false)
        button.setOnClickListener(ClickDispatcher(23, binding, this))
        binding.radioGroup.setOnCheckedChangeListener(RadioEnableListener(binding, 1))
    }
}
