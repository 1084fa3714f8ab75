/*
 * Handles clicks on a RafflePhotoView. Kind 0 clears the question's photo and redraws the view,
 * and any other kind starts a permission intent for reading images. Both branches return early
 * when the view has no listener or the presenter is locked.
 */
package app.raffle.view

import android.os.Build
import android.view.View
import co.valmetro.weply.screen.common.raffle.survey.RaffleSurveyPresenter
import app.billing.shipping.ActivityIntents as PermissionUtils
import app.permission.PermissionType
import app.raffle.RaffleSurveyFragment
import app.raffle.RaffleSurveyView

class ClickDispatcher(val target: RafflePhotoView, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val listener = target.listener ?: return
                val surveyListener = listener as RafflePhotoListener
                val presenter = surveyListener.fragment.getPresenter() as RaffleSurveyPresenter
                val raffleQuestion = surveyListener.raffleQuestion
                val isLocked = presenter.isLocked()
                if (isLocked) return

                // subjective is cleared first and then passed to setPhoto, so the view is redrawn
                // with no photo.
                raffleQuestion.subjective = null
                val surveyView = presenter.activity.getView() as RaffleSurveyFragment
                // If the fragment has no view for this question, only the model is cleared.
                surveyView.findQuestionView(raffleQuestion)?.apply {
                    (this as RafflePhotoView).setPhoto(raffleQuestion.subjective)
                }

                presenter.releaseLock()
            }
            else -> {
                val listener = target.listener ?: return
                val surveyListener = listener as RafflePhotoListener
                val presenter = surveyListener.fragment.getPresenter() as RaffleSurveyPresenter
                val raffleQuestion = surveyListener.raffleQuestion
                val isLocked = presenter.isLocked()
                if (isLocked) return

                // Recorded on the presenter before the intent starts, so it is already set when
                // the activity result comes back.
                presenter.raffleQuestion = raffleQuestion
                val viewProvider = presenter.activity
                // API 33 and above ask for READ_MEDIA_IMAGES and older versions ask for
                // READ_EXTERNAL_STORAGE; both branches use request code 10001, so one result path
                // serves both.
                if (Build.VERSION.SDK_INT >= 33) {
                    presenter.releaseLock()
                    presenter.startActivityForResult(
                        PermissionUtils.permissionIntent(viewProvider.hostContext, PermissionType.READ_MEDIA_IMAGES),
                        10001)
                } else {
                    presenter.startActivityForResult(
                        PermissionUtils.permissionIntent(viewProvider.hostContext, PermissionType.READ_EXTERNAL_STORAGE),
                        10001)
                }
            }
        }
    }
}
