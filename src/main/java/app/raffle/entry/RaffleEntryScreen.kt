/*
 * Builds the raffle entry screen. The content starts invisible and the confirm button starts
 * disabled until an entry is loaded and a language is picked. The toolbar back button and the
 * confirm button each get their own dispatcher.
 */
package app.raffle.entry

import android.content.Context
import android.view.View
import app.artist.ActivityDialogHelper
import app.artist.ArtistShopObserver
import app.base.BaseActivity2
import app.databinding.LanguageBaseBinding
import app.dialog.ClickDispatcher
import app.dialog.ClickDispatcher2
import co.valmetro.weply.R

class RaffleEntryScreen(
    activity: BaseActivity2,
) : ActivityDialogHelper(activity),
    ArtistShopObserver {
    override fun initView(context: Context) {
        inflateContent(R.layout.activity_raffle_entry_data)
        val languageBaseBinding: LanguageBaseBinding = binding as LanguageBaseBinding
        // Hidden until the raffle entry has been loaded
        languageBaseBinding.root.visibility = View.INVISIBLE
        languageBaseBinding.toolbarView.setOnBackClickListener(ClickDispatcher2(this, 1))
        // The button stays disabled until a radio button in the group is checked. At that point
        // the kind 0 RadioEnableListener below enables it through this same binding.
        languageBaseBinding.confirmButton.isEnabled = false
        languageBaseBinding.confirmButton.setOnClickListener(ClickDispatcher(4, languageBaseBinding, this))
        RadioEnableListener(languageBaseBinding, 0).let {
            languageBaseBinding.radioGroup.setOnCheckedChangeListener(it)
        }
    }
}
