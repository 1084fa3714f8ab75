/*
 * Renders an order's pickup voucher: setOrderInformation fills the number, product, quantity,
 * pickup place and date, and setBarcodeImage sets the picture. saveVoucherImage then draws the
 * laid-out view into a bitmap and saves it as a JPEG in Screenshots. On API 29 and up it goes
 * through MediaStore. Below that it writes the file directly and asks the media scanner to index
 * it. The Single reports true only when the JPEG was written.
 */
package co.valmetro.weply.screen.common.view

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import co.valmetro.weply.R
import co.valmetro.weply.entity.OrderDetail
import app.databinding.IconWithActionsBinding
import io.reactivex.Single
import format.formatQuantity
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import app.util.AppHelper

class OrderVoucherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {
    private val binding = DataBindingUtil.inflate<IconWithActionsBinding>(LayoutInflater.from(context), R.layout.view_order_voucher_data, this, true)

    /**
     * Draws the view at its current size into a bitmap without alpha; the view must be laid out,
     * since a zero width or height makes Bitmap.createBitmap throw.
     */
    private fun getVoucherBitmap() = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565).let {
        draw(Canvas(it))
        it
    }

    private fun setOrderSheetNumber(orderSheetNumber: String) {
        binding.labelTextView.text = "${context.getString(R.string.t_order_number)}: $orderSheetNumber"
    }

    fun setBarcodeImage(bitmap: Bitmap) {
        binding.iconImageView.setImageBitmap(bitmap)
    }

    fun setOrderInformation(orderDetail: OrderDetail) {
        setOrderSheetNumber(orderDetail.orderSheetNumber.toString())
        // The list must not be empty, since item 0 is always read. For three items the label is
        // the first item's sale name formatted together with the count 3.
        val productName = if (orderDetail.orderItemList.size == 1) {
            orderDetail.orderItemList[0].saleName
        } else {
            context.getString(R.string.t_thankyou_product_content, orderDetail.orderItemList[0].saleName, orderDetail.orderItemList.size)
        }

        binding.fourthActionItemBinding.secondTextView.setText(R.string.t_voucher_product)
        binding.fourthActionItemBinding.firstTextView.text = productName

        // Sums quantities over all items, so items with quantities 2 and 1 show 3.
        val totalQuantity = orderDetail.orderItemList.sumBy { it.quantity }

        binding.thirdActionItemBinding.secondTextView.setText(R.string.t_quantity)
        binding.thirdActionItemBinding.firstTextView.text = context.resources.formatQuantity(totalQuantity)

        binding.firstActionItemBinding.secondTextView.setText(R.string.t_thankyou_pickup_location)
        // A missing pickup information leaves the location text empty.
        binding.firstActionItemBinding.firstTextView.text = orderDetail.pickupInformation?.locationName

        binding.secondActionItemBinding.secondTextView.setText(R.string.t_thankyou_pickup_date)
        binding.secondActionItemBinding.firstTextView.text = AppHelper.convertDate(
            dateString = orderDetail.orderCompletedDate,
            dstFormat = context.getString(R.string.t_yyyy_mm_dd)
        )
    }

    companion object {
        /**
         * Inserts the voucher bitmap into the gallery.
         * If insertion is successful, true will be delivered.
         */
        @JvmStatic
        fun saveVoucherImage(view: OrderVoucherView, orderSheetId: Long) =
            Single.just(view.getVoucherBitmap().let { voucherBitmap ->
                val fileName = "weply_$orderSheetId.jpg"
                if (Build.VERSION.SDK_INT >= 29) {
                    // Scoped storage: insert through MediaStore into Pictures/Screenshots
                    val mimeType = "image/jpeg"
                    val path = Environment.DIRECTORY_PICTURES + "/Screenshots"
                    try {
                        val values = ContentValues()
                        // These keys are the MediaStore column names for display name, MIME type
                        // and relative path.
                        values.put("_display_name", fileName)
                        if (!mimeType.isBlank()) {
                            values.put("mime_type", mimeType)
                        }
                        if (!path.isBlank()) {
                            values.put("relative_path", path)
                        }
                        // A failed insert or open leaves the stream null, and the comparison with
                        // true then gives false.
                        val stream: OutputStream? = try {
                            val contentResolver = view.context.contentResolver
                            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                                ?.let { contentResolver.openOutputStream(it) }
                        } catch (e: Exception) {
                            null
                        }
                        // compress returns whether the JPEG was written; the stream is closed in
                        // either case.
                        stream?.use { voucherBitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) } == true
                    } catch (e: Exception) {
                        false
                    }
                } else {
                    // Write the file directly and let the media scanner index it
                    val directory = AppHelper.getStorageDirectory("Screenshots")
                    val savedFile: File? = if (directory != null && directory.exists()) {
                        try {
                            val file = File(directory, fileName)
                            // If the file already exists, the output stream below overwrites it.
                            file.createNewFile()
                            if (FileOutputStream(file).use { voucherBitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }) {
                                file
                            } else {
                                null
                            }
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }
                    // The scan runs only for a file that was written, and the result is true only
                    // in that case.
                    if (savedFile != null) {
                        val mimeTypes = if (Build.VERSION.SDK_INT >= 29) arrayOf("image/*") else null
                        MediaScannerConnection.scanFile(view.context, arrayOf(savedFile.absolutePath), mimeTypes, null)
                    }
                    savedFile != null
                }
            })
    }
}
