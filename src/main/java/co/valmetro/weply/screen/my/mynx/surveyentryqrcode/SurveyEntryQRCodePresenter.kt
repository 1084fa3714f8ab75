/*
 * Sends a QR code URL received by intent to the server for the survey entry screen.
 * onReceiveIntent copies the qrUrl extra into qrCodeUrl and finishes the activity when the URL is
 * blank; otherwise it raises exitRequested. onStart and onResume then call fetchQrCode, which
 * clears the flag, locks the screen and wraps the URL in a DataDto. The response is delivered on
 * the main thread to SurveyQRCodeResultHandler.
 */
package co.valmetro.weply.screen.my.mynx.surveyentryqrcode

import android.content.Context
import android.content.Intent
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.SurveyQRCode
import co.valmetro.weply.repository.remote.dto.request.DataDto
import core.BaseDomainInterface
import mainthread.MainThread
import app.base.BaseActivity2
import observers.CallbackObserver
import operators.ObserveOnSource
import qrcodemodule.SurveyEntryQRCodeContract
import app.survey.qrcode.SurveyEntryQRCodeView
import app.survey.qrcode.SurveyQRCodeNavigator
import app.survey.qrcode.SurveyQRCodeResultHandler
import app.support.FunctionConsumer
import requests.DtoRequest
import api.ApiGateway

/**
 * 응모진행 QR CODE 리딩 presenter
 */
class SurveyEntryQRCodePresenter (
        activity: BaseActivity2,
        domainInterface: BaseDomainInterface)
    : BaseExceptionPresenter<SurveyEntryQRCodeView, SurveyQRCodeNavigator>(activity, domainInterface), SurveyEntryQRCodeContract {

    var qrCodeUrl : String = ""
    var qrCode: SurveyQRCode? = null

    @Synchronized
    fun fetchQrCode(trackView: Boolean) {
        // The flag is cleared inside the synchronized method, so the onResume that follows onStart
        // finds it false and sends no second request.
        if (isFinishingOrDestroyed || !exitRequested) return
        exitRequested = false

        setLocked(true)

        val dto = DataDto(qrCodeUrl)

        val request = ApiGateway.call(DtoRequest(dto, 19))
        val onMainThread = ObserveOnSource(request, MainThread.scheduler(), 0)
        val observer = CallbackObserver(0, FunctionConsumer(0, SurveyQRCodeResultHandler(this, 4)), FunctionConsumer(0, SurveyQRCodeResultHandler(this, 5)))
        onMainThread.subscribe(observer)
        addDisposable(observer)

    }

    override fun handleBackPressed(): Boolean {
        return false
    }

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        // A null intent or a missing extra leaves qrCodeUrl as it was. Example: an intent without
        // qrUrl, or one whose value is only spaces, makes the blank check below true and closes
        // the screen.
        intent?.getStringExtra("qrUrl")?.let { it ->
            qrCodeUrl = it
        }

        if (qrCodeUrl.isNullOrBlank()){
            finishActivity()
        } else {
            exitRequested = true
        }

    }

    override fun onNewIntent(intent: Intent?) {

    }

    override fun onStart() {
        if(exitRequested){
            fetchQrCode(true)
        }
    }

    override fun onPause() {

    }

    override fun onResume() {
        if(exitRequested){
            fetchQrCode(true)
        }
    }
}
