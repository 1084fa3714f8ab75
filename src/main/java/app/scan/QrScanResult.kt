package app.scan

import android.content.Intent

/**
 * What the QR scanner hands back in its result intent: the code's text and format, its raw bytes,
 * the orientation it was read at, its error correction level, the path of the saved image if any,
 * and the intent itself.
 */
class QrScanResult(
    val contents: String?,
    val formatName: String?,
    val rawBytes: ByteArray?,
    val orientation: Int?,
    val errorCorrectionLevel: String?,
    val barcodeImagePath: String?,
    val originalIntent: Intent?,
) {
    /** A result without a code: the scan was cancelled. */
    constructor(intent: Intent?) : this(null, null, null, null, null, null, intent)
}
