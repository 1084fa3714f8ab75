/*
 * Keys and an error result code for passing identification and error results.
 */
package co.evlera.account.ui.webview

internal const val WEB_EXTRA_IDENTIFICATION_RESULT = "identificationResult"

internal const val WEB_RESULT_ERROR = 1000
internal const val WEB_EXTRA_ERROR = "error"

internal const val WEB_EXTRA_IDENTIFICATION_SESSION = "identificationSession"
