/*
 * Handles taps on the proof-of-delivery preview screen, with type choosing the action. Type 0
 * sends a back press to the presenter. Any other type opens the preview image in an image list. It
 * registers a result handler and then locks further clicks until the presenter unlocks them.
 */
package orders

import android.view.View
import app.base.ActivityRequest
import co.valmetro.weply.screen.pod_preview.PodPreviewPresenter
import imagelist.ImageListRouter

class PodPreviewClickListener(
    val owner: PodPreviewFragment,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // Type 0 is wired to the toolbar back button by PodPreviewFragment.
            0 -> {
                (owner.presenter as PodPreviewPresenter).onBackPressed()
            }
            else -> {
                val presenter = owner.presenter as PodPreviewPresenter
                // While the presenter reports clicks as locked, taps do nothing, so repeated taps
                // cannot launch the image list twice.
                if (!presenter.isClickLocked()) {
                    // The image list gets exactly one URL, the presenter's preview image, with 0
                    // as its last argument.
                    val intent = ImageListRouter.createIntent(
                        presenter.context,
                        null,
                        listOf(presenter.podPreviewImageUrl),
                        0
                    )
                    // The handler is set before launch so the launched activity's result is routed
                    // to it.
                    presenter.resultHandler = PodPreviewResultBlock.INSTANCE
                    presenter.activityLauncher.launch(ActivityRequest(intent))
                    presenter.lockClick()
                }
            }
        }
    }
}
