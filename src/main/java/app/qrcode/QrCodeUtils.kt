package app.qrcode

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

/** Draws the QR codes of pickup and ticket vouchers. */
object QrCodeUtils {
    /** [text] as a QR code bitmap of [width] by [height] pixels. */
    @JvmStatic
    fun createQrBitmap(width: Int, height: Int, text: String): Bitmap =
        BarcodeEncoder().encodeBitmap(text, BarcodeFormat.QR_CODE, width, height)
}
