/*
 * Turns web view callbacks into WebViewResult events on an event flow that observers collect. Each
 * setter launches a coroutine in viewModelScope and emits from it, so the call returns at once and
 * emission is cancelled if the view model is cleared.
 */
package co.evlera.account.ui.webview

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.evlera.account.external.model.IdentificationSession
import co.evlera.account.external.model.IdentificationSessionStatus
import co.evlera.account.util.EventFlow
import co.evlera.account.util.MutableEventFlow
import co.evlera.account.util.asEventFlow
import kotlinx.coroutines.launch

internal class WebViewViewModel : ViewModel() {
    private val mutableResult: MutableEventFlow<WebViewResult> = MutableEventFlow()
    val result: EventFlow<WebViewResult> = mutableResult.asEventFlow()

    fun setIdentificationSessionResult(sessionId: String, status: String) {
        viewModelScope.launch {
            // A status string that matches no constant name exactly, case included, makes valueOf
            // throw; the error is only logged and no event is emitted for that session.
            val identificationSessionStatus: IdentificationSessionStatus = try {
                IdentificationSessionStatus.valueOf(status)
            } catch (exception: Exception) {
                Log.d("Exception", exception.toString())
                return@launch
            }
            val session: IdentificationSession = IdentificationSession(sessionId, identificationSessionStatus)
            mutableResult.emit(WebViewResult.SessionResult(session))
        }
    }

    fun setTokenExpired() {
        viewModelScope.launch {
            mutableResult.emit(WebViewResult.TokenExpired)
        }
    }
}
