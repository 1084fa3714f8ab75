/*
 * Parcelable outcome placed in the activity result: a finished identification session, or token
 * expiry.
 */
package co.evlera.account.ui.webview

import android.os.Parcelable
import co.evlera.account.external.model.IdentificationSession
import kotlinx.parcelize.Parcelize

internal sealed class WebViewResult : Parcelable {
    @Parcelize
    data class SessionResult(val identificationSession: IdentificationSession) : WebViewResult()

    @Parcelize
    object TokenExpired : WebViewResult()
}
