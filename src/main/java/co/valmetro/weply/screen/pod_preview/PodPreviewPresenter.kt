/*
 * Shows a pod preview. From the intent it takes a sale id, project code and image URL, sets the
 * toolbar title, loads the image with Glide using fitCenter and fills the dot description with two
 * notices. Start and resume each report an OrderEventAction with code 1 through SafeRunner, and
 * back reports one with code 0, each carrying the last received sale id and project code.
 */
package co.valmetro.weply.screen.pod_preview

import android.content.Context
import android.content.Intent
import app.base.ActivityPresenter
import app.base.BaseActivity2
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import app.artist.SafeRunner
import app.databinding.DotDescriptionBinding
import app.callbacks.DomainInterface
import orders.OrderEventAction
import orders.PodPreviewFragment
import runner.RequestRunner
import co.valmetro.weply.screen.common.view.DotDescriptionView
import com.bumptech.glide.Glide

class PodPreviewPresenter(
    activity: BaseActivity2,
    domainInterface: DomainInterface,
) :
    BaseExceptionPresenter<PodPreviewFragment, DomainInterface>(activity, domainInterface),
    ActivityPresenter {
    private val requestRunner: RequestRunner = RequestRunner()
    /**
     * Stays 0, with projectCode null, until an intent supplies them; events sent before that carry
     * these defaults.
     */
    private var saleId = 0L
    private var projectCode: String? = null
    var podPreviewImageUrl: String = ""

    override fun handleBackPressed(): Boolean {
        SafeRunner.tryBlock(OrderEventAction(0, saleId, projectCode))
        // Returns false after reporting the event, so the back press is not consumed here.
        return false
    }

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        if (intent != null) {
            saleId = intent.getLongExtra("saleId", 0)
            projectCode = intent.getStringExtra("projectCode")
            // A missing URL becomes an empty string, which is still handed to Glide.
            podPreviewImageUrl = intent.getStringExtra("podPreviewImageUrl") ?: ""
        }

        // toolbar
        ((activity.screenView as PodPreviewFragment).getBinding() as DotDescriptionBinding).toolbarView.setTitleText(getStringRes(R.string.pod_preview))

        // image
        val previewView = activity.screenView as PodPreviewFragment
        val previewActivity = previewView.activity
        Glide.with(previewActivity).load(podPreviewImageUrl).fitCenter()
            .into((previewView.getBinding() as DotDescriptionBinding).imageView)

        // description
        val descriptions = listOf(
            getStringRes(R.string.pod_preview_notice_1),
            getStringRes(R.string.pod_preview_notice_2),
        )

        ((activity.screenView as PodPreviewFragment).getBinding() as DotDescriptionBinding).dotDescriptionView.apply {
            DotDescriptionView.populateDescription(this, descriptions, spacing = 16f, textSize = 10f)
        }

        // Reset at the end of every intent handling, including for a null intent.
        isExitRequested = false
    }

    override fun onNewIntent(intent: Intent?) {}

    override fun onStart() {
        SafeRunner.tryBlock(OrderEventAction(1, saleId, projectCode))
    }

    override fun onResume() {
        // Sends the same event as onStart, so a first show normally sends it twice.
        SafeRunner.tryBlock(OrderEventAction(1, saleId, projectCode))
    }
}
