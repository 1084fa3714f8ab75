/*
 * Shows a raffle's guide page and drives its confirm button. initView inflates the layout and
 * hides the button; setRaffleResult loads the page and sets the button's text, visibility and
 * enabled state from the guide. Clicking the button calls the presenter's load, and
 * setRaffleCondition either starts the entry screen for a result or shows the server's popup.
 * Views are looked up from binding.root on each use rather than kept in fields.
 */
package w2

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.WebView
import app.artist.ActivityDialogHelper
import app.base.BaseActivity2
import app.common.AppHelpers
import app.dialog.DialogButtonListener
import app.download.AppPackage
import co.valmetro.evlera.widget.BeNXToolbarView
import co.valmetro.evlera.widget.SolidButton
import co.valmetro.weply.R
import co.valmetro.weply.entity.RaffleCondition
import co.valmetro.weply.entity.RaffleGuide
import co.valmetro.weply.screen.common.raffle.entry.RaffleEntryActivity
import co.valmetro.weply.screen.common.raffle.guide.RaffleGuidePresenter

/**
 * The raffle guide's screen: the guide page in the web view and its button, which asks whether the
 * user may enter; an allowed entry opens the raffle entry (request 10001), a refused one the
 * server's popup, whose button follows its link.
 */
class RaffleGuideViewImpl(activity: BaseActivity2) : ActivityDialogHelper(activity), RaffleGuideView {
    /**
     * Cast anew on each access; the activity's presenter must be a RaffleGuidePresenter.
     */
    private val guidePresenter get() = getPresenter() as RaffleGuidePresenter
    private val root get() = binding.root

    override fun initView(context: Context) {
        // Runs before the lookups below, which search the inflated content.
        inflateContent(R.layout.activity_txt_raffle_guide_data)
        root.findViewById<BeNXToolbarView>(R.id.toolbarView).setOnBackClickListener { activity.finish() }
        root.findViewById<SolidButton>(R.id.confirmTextView).apply {
            // Hidden until setRaffleResult decides from the guide whether to show it.
            visibility = View.GONE
            setOnClickListener { guidePresenter.load() }
        }
    }

    /**
     * Progress is shown by setting the presenter's lock; the message text is not displayed.
     */
    override fun showProgress(message: String) = guidePresenter.setLocked(true)

    override fun setRaffleResult(guide: RaffleGuide) {
        root.findViewById<WebView>(R.id.webView).loadUrl(guide.url)
        root.findViewById<SolidButton>(R.id.confirmTextView).apply {
            // A blank title keeps the text the button already has.
            if (guide.buttonTitle.isNotBlank()) text = guide.buttonTitle
            // HIDE removes the button and only SHOW enables it, so a status that is neither leaves
            // it visible but disabled.
            visibility = if (guide.buttonStatus == AppPackage.HIDE) View.GONE else View.VISIBLE
            isEnabled = guide.buttonStatus == AppPackage.SHOW
        }
    }

    override fun setRaffleCondition(condition: RaffleCondition) {
        if (condition.isValid) {
            // The entry screen receives the presenter's raffleId under the extra key "raffleId".
            val entry = Intent(activity, RaffleEntryActivity::class.java).putExtra("raffleId", guidePresenter.raffleId)
            // Started for a result under request code 10001.
            guidePresenter.startActivityForResult(entry, 10001)
            return
        }
        // A refused condition without popup information shows nothing.
        val popup = condition.popupInformation ?: return
        AppHelpers.showSimpleDialog(this, null, popup.title, popup.buttonTitle, object : DialogButtonListener {
            override fun onClick(dialog: DialogInterface) {
                // A null or blank link opens nothing; any other link goes to the presenter as a
                // deep link.
                popup.link?.takeIf { it.isNotBlank() }?.let { guidePresenter.openDeepLink(it) }
            }
        })
    }
}
