/*
 * Handles the back and confirm taps of the survey QR code screen. Confirm needs a loaded QR code
 * and an unlocked presenter, then branches on the code's mission. With no survey mission, or a
 * survey already taken part in, it locks the presenter and calls the API with the code's hash. The
 * reply is observed on the main thread and sent to SurveyQRCodeResultHandler. For a survey not yet
 * taken part in, it closes the screen and returns the survey id.
 */
package app.survey.qrcode

import android.content.Intent
import android.view.View
import api.ApiGateway
import app.api.ApiCallSupplier
import app.reactive.android.MainThreadSchedulers
import app.reactive.observers.CallbackObserver
import app.reactive.operators.ObserveOnSingle
import app.support.FunctionConsumer
import co.valmetro.weply.entity.SurveyQRCode
import co.valmetro.weply.screen.my.mynx.surveyentryqrcode.SurveyEntryQRCodePresenter

/**
 * Click listener of the survey QR code screen; [kind] 0 is the back button, any other value the confirm button.
 */
class SurveyQRCodeClickListener(
    private val screen: SurveyEntryQRCodeScreen,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (screen.presenter as SurveyEntryQRCodePresenter).onBackClick()
            }

            else -> {
                val p = screen.presenter as SurveyEntryQRCodePresenter
                // Until the result handler stores a QR code, the tap returns without effect.
                val qrCode = p.qrCode ?: return
                if (!p.isLocked()) {
                    when (qrCode.userMission) {
                        SurveyQRCode.MISSION.NONE -> {
                            // Locking before the call makes further confirm taps stop at the lock
                            // check while the request is pending.
                            p.setLocked(true)
                            val hashCode = qrCode.hashCode
                            val single = ObserveOnSingle(
                                ApiGateway.call(ApiCallSupplier(hashCode, 6)),
                                MainThreadSchedulers.main(),
                                0,
                            )
                            // Success goes to handler kind 0 and failure to kind 1. The survey
                            // branch below uses kinds 2 and 3, which handle results the same way.
                            val observer = CallbackObserver(
                                0,
                                FunctionConsumer(12, SurveyQRCodeResultHandler(p, 0)),
                                FunctionConsumer(13, SurveyQRCodeResultHandler(p, 1)),
                            )
                            single.subscribe(observer)
                            // The observer is registered with the presenter, so the subscription
                            // is held alongside its other disposables.
                            p.addDisposable(observer)
                        }

                        SurveyQRCode.MISSION.SURVEY -> {
                            if (qrCode.isParticipated) {
                                p.setLocked(true)
                                val hashCode = qrCode.hashCode
                                val single = ObserveOnSingle(
                                    ApiGateway.call(ApiCallSupplier(hashCode, 6)),
                                    MainThreadSchedulers.main(),
                                    0,
                                )
                                val observer = CallbackObserver(
                                    0,
                                    FunctionConsumer(14, SurveyQRCodeResultHandler(p, 2)),
                                    FunctionConsumer(15, SurveyQRCodeResultHandler(p, 3)),
                                )
                                single.subscribe(observer)
                                p.addDisposable(observer)
                            } else {
                                // No request is made in this case; the caller receives only the
                                // survey id.
                                val resultIntent = Intent().putExtra("surveyId", qrCode.surveyId)
                                p.setResultIntent(resultIntent)
                                p.finishActivity()
                            }
                        }
                    }
                }
            }
        }
    }
}
