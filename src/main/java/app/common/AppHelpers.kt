/*
 * Static helpers grouped in a companion object: they show dialogs through an ActivityDialogHelper,
 * write tagged fields into a Parcel, read and write files, deflate and inflate bytes, encode
 * little-endian integers, detect image orientation and type from parser lists, and map JSON to a
 * PostalAddress. Most dialog helpers cast the factory to ActivityDialogHelper, return early if the
 * activity is finishing, and dismiss earlier dialogs before showing a new one. The parcel writers
 * share beginSizeHeader and endSizeHeader: a header and a size placeholder are written first, then
 * the size is patched in once the content is written. The subclass contract is small: two optional
 * getters and two abstract methods.
 */
package app.common

import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import alert.AlertDialogBuilder
import app.artist.ActivityDialogHelper
import app.artist.ActivityFactory
import app.async.CoroutineRunner
import app.dialog.ConfirmDialogFragment
import app.dialog.CustomAlertDialog
import app.dialog.DialogButtonListener
import app.dialog.DialogParams
import app.dialog.SelectionCallback
import app.dialog.StringFormatter
import app.dialog.VerticalButtonDialogFragment
import app.layout.CoroutineBlock
import android.content.DialogInterface.OnDismissListener as CheckoutDismissListener
import app.worker.Request
import applog.AppLogger
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as ByteArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream as ReusableInputStream
import com.bumptech.glide.util.ByteBufferUtil as ByteBufferUtils
import co.valmetro.weply.R
import com.braintreepayments.api.PostalAddress
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import crash.CrashReporter
import dialogbuilder.DialogBuilder
import imageheader.ImageHeaderReader
import com.bumptech.glide.load.ImageHeaderParser as ImageTypeParser
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater
import json.JsonHelper
import logging.Logger
import org.json.JSONObject
import radio.RadioItem
import root.detect.IoHelper
import android.content.DialogInterface.OnCancelListener as SaleDetailCancelListener
import transform.TransformCallback

/**
 * Subclasses must implement applyBounds and buildRequest. The two optional getters return null
 * unless they are overridden.
 */
abstract class AppHelpers {

    companion object {
        @JvmField
        var sharedPreferences: SharedPreferences? = null
        @JvmField
        var sharedPreferencesEditor: SharedPreferences.Editor? = null

        /**
         * Shows a ConfirmDialogFragment with a message and optional positive and negative buttons.
         * It has no title, and its negative, cancel and dismiss listeners are always null. The
         * dialog text goes into the fragment's arguments, while the listeners are set as fields on
         * the fragment instance.
         */
        @JvmStatic
        fun showAlertDialog(dialogHelper: ActivityFactory, message: String, positiveButtonText: String? = null, listener: Function1<*, *>? = null, negativeButtonText: String? = null, cancelable: Boolean = true) {
            // The cast throws ClassCastException if any other ActivityFactory implementation is
            // passed.
            dialogHelper as ActivityDialogHelper
            val ac = dialogHelper.activity
            // A finishing activity gets no dialog at all, and earlier dialogs are left as they
            // are.
            if (ac.isFinishing) return
            dialogHelper.dismissDialogs()

            val builder = DialogBuilder().apply {
                activity = ac
                // The params start from nulls, zeros and false, and the builder then overwrites
                // the fields it uses.
                params = DialogParams(null, null, null, null, 0, 0, false)
                params.title = null
                params.message = message
                params.positiveButtonText = positiveButtonText
                // The cast is unchecked, so the lambda's parameter type is not verified at this
                // point.
                positiveListener = listener as ((DialogInterface) -> Unit)?
                params.negativeButtonText = negativeButtonText
                negativeListener = null
                cancelListener = null
                dismissListener = null
                params.cancelable = cancelable
            }
            val bundle = Bundle()
            // The params travel as a Parcelable in the fragment's arguments under the key
            // "dialogParams".
            bundle.putParcelable("dialogParams", builder.params)
            ConfirmDialogFragment().apply {
                arguments = bundle
                positiveListener = builder.positiveListener
                negativeListener = builder.negativeListener
                cancelListener = builder.cancelListener
                dismissListener = builder.dismissListener
                // Any exception from show() is swallowed, including the FragmentActivity cast just
                // below. This covers FragmentManager's IllegalStateException when a transaction is
                // committed after state has been saved.
                try {
                    show((builder.activity as FragmentActivity).supportFragmentManager, null)
                } catch (e: Exception) {}
                // The fragment is stored on the helper even if show() failed.
                dialogHelper.bottomSheet = this
            }
        }

        /**
         * Shows a VerticalButtonDialogFragment only when the title or message is non-blank and
         * both button texts are non-blank. Otherwise it logs the inputs to CrashReporter and shows
         * nothing. Example: message "Hi" with a negative text of " " is blank, so no dialog
         * appears and a report is sent. Unlike the other dialog helpers, this one neither checks
         * isFinishing nor dismisses earlier dialogs.
         */
        @JvmStatic
        fun showDualButtonDialog(
            factory: ActivityFactory, logMessage : String? = null, titleText: String? = null, messageText: CharSequence? = null,
            positiveButtonText: String,
            negativeButtonText: String,
            positiveListener: View.OnClickListener? = null,
            negativeListener: View.OnClickListener? = null,
            cancelListener: SaleDetailCancelListener? = null,
            dismissListener: CheckoutDismissListener? = null,
            cancelable: Boolean = true) {

            factory as ActivityDialogHelper
            // isNullOrBlank treats whitespace-only text as absent.
            val isTitleOrMessagePresent     = (!titleText.isNullOrBlank()) || (!messageText.isNullOrBlank())
            val isCtaExistsForBothPositionAndNegative   = positiveButtonText.isNotBlank() &&  negativeButtonText.isNotBlank()
            val fragment : VerticalButtonDialogFragment? =
                if (isTitleOrMessagePresent && isCtaExistsForBothPositionAndNegative) {

                VerticalButtonDialogFragment().apply {
                    // These four keys are what the fragment receives in its arguments.
                    arguments = Bundle().apply {
                        putCharSequence("title", titleText)
                        putCharSequence("description", messageText)
                        putString("positiveButtonText", positiveButtonText)
                        putString("negativeButtonText", negativeButtonText)
                    }
                }
            } else {
                    val logString = "title=$titleText, message=$messageText, " +
                            "positiveButtonText=${positiveButtonText}, negativeButtonText=${negativeButtonText}"
                    // The optional logMessage is logged first and the formatted inputs second.
                    // Then a message-less IllegalArgumentException is recorded, so the report
                    // carries those logs as context.
                    CrashReporter.getInstance().apply {
                        if(!logMessage.isNullOrBlank()) log(logMessage)
                        log(logString)
                        recordException(IllegalArgumentException())
                    }
                    null
            }

            fragment?.apply {
                this.positiveListener = positiveListener
                this.negativeListener = negativeListener
                this.cancelListener = cancelListener
                this.dismissListener = dismissListener
                isCancelable = cancelable
                // Before show() the fragment's dialog is normally still null, so isCancelable on
                // the fragment is the setting that takes effect.
                dialog?.setCancelable(cancelable)
                try {
                    // A failure in show() is passed to Logger.report() without the exception, and
                    // the dialog is not shown.
                    show(factory.fragmentActivity.supportFragmentManager , null)
                } catch (ex: Exception) {
                    Logger.report()
                }
            }
        }

        /**
         * A null value writes nothing, so the field is absent. Otherwise a header with size 4 is
         * followed by 1 or 0. Example: fieldId 3 and true give the header 0x00040003 followed by
         * 1.
         */
        @JvmStatic
        fun writeBooleanField(parcel: Parcel, fieldId: Int, value: Boolean?) {
            value ?: return
            writeHeader(parcel, fieldId, 4)
            parcel.writeInt(if (value) 1 else 0)
        }

        /**
         * A null bundle writes a size-0 header only when allowEmpty is set, and otherwise nothing.
         * A non-null bundle gets a back-patched size header around its content. The array,
         * parcelable and string writers below follow the same pattern.
         */
        @JvmStatic
        fun writeBundleField(parcel: Parcel, fieldId: Int, bundle: Bundle?, allowEmpty: Boolean) {
            if (bundle == null) {
                if (allowEmpty) {
                    writeHeader(parcel, fieldId, 0)
                }
                return
            }
            val offset = beginSizeHeader(fieldId, parcel)
            parcel.writeBundle(bundle)
            endSizeHeader(offset, parcel)
        }

        @JvmStatic
        fun writeByteArrayField(parcel: Parcel, fieldId: Int, value: ByteArray?, allowEmpty: Boolean) {
            if (value == null) {
                if (allowEmpty) {
                    writeHeader(parcel, fieldId, 0)
                }
                return
            }
            val offset = beginSizeHeader(fieldId, parcel)
            parcel.writeByteArray(value)
            endSizeHeader(offset, parcel)
        }

        /**
         * Same as the other fixed-size writers, with size 8 in the header.
         */
        @JvmStatic
        fun writeDoubleField(parcel: Parcel, fieldId: Int, value: Double?) {
            value ?: return
            writeHeader(parcel, fieldId, 8)
            parcel.writeDouble(value)
        }

        /**
         * A null binder is always skipped; there is no allowEmpty option here.
         */
        @JvmStatic
        fun writeBinderField(parcel: Parcel, fieldId: Int, binder: IBinder?) {
            binder ?: return
            val offset = beginSizeHeader(fieldId, parcel)
            parcel.writeStrongBinder(binder)
            endSizeHeader(offset, parcel)
        }

        @JvmStatic
        fun writeIntArrayField(parcel: Parcel, fieldId: Int, value: IntArray?, allowEmpty: Boolean) {
            if (value == null) {
                if (allowEmpty) {
                    writeHeader(parcel, fieldId, 0)
                }
                return
            }
            val offset = beginSizeHeader(fieldId, parcel)
            parcel.writeIntArray(value)
            endSizeHeader(offset, parcel)
        }

        /**
         * Header with size 4, then the int.
         */
        @JvmStatic
        fun writeIntegerField(parcel: Parcel, fieldId: Int, value: Int?) {
            value ?: return
            writeHeader(parcel, fieldId, 4)
            parcel.writeInt(value)
        }

        /**
         * Header with size 8, then the long.
         */
        @JvmStatic
        fun writeLongField(parcel: Parcel, fieldId: Int, value: Long?) {
            value ?: return
            writeHeader(parcel, fieldId, 8)
            parcel.writeLong(value)
        }

        /**
         * flags are forwarded unchanged to the value's writeToParcel.
         */
        @JvmStatic
        fun writeParcelableField(parcel: Parcel, fieldId: Int, value: Parcelable?, flags: Int, allowEmpty: Boolean) {
            if (value == null) {
                if (allowEmpty) {
                    writeHeader(parcel, fieldId, 0)
                }
                return
            }
            val offset = beginSizeHeader(fieldId, parcel)
            value.writeToParcel(parcel, flags)
            endSizeHeader(offset, parcel)
        }

        @JvmStatic
        fun writeStringField(parcel: Parcel, fieldId: Int, value: String?, allowEmpty: Boolean) {
            if (value == null) {
                if (allowEmpty) {
                    writeHeader(parcel, fieldId, 0)
                }
                return
            }
            val offset = beginSizeHeader(fieldId, parcel)
            parcel.writeString(value)
            endSizeHeader(offset, parcel)
        }

        @JvmStatic
        fun writeStringArrayField(parcel: Parcel, fieldId: Int, value: Array<String?>?, allowEmpty: Boolean) {
            if (value == null) {
                if (allowEmpty) {
                    writeHeader(parcel, fieldId, 0)
                }
                return
            }
            val offset = beginSizeHeader(fieldId, parcel)
            parcel.writeStringArray(value)
            endSizeHeader(offset, parcel)
        }

        /**
         * There is no allowEmpty option: a null list writes nothing.
         */
        @JvmStatic
        fun writeStringListField(parcel: Parcel, fieldId: Int, value: List<String?>?) {
            value ?: return
            val offset = beginSizeHeader(fieldId, parcel)
            parcel.writeStringList(value)
            endSizeHeader(offset, parcel)
        }

        /**
         * Writes the item count, then a 0 for each null item. For each non-null item it writes an
         * int placeholder that is overwritten with the item's byte length. Example: an item at
         * position p that writes 12 bytes leaves 12 at p, and writing resumes at p+16. The whole
         * block is wrapped in a size header.
         */
        @JvmStatic
        fun writeParcelableArrayField(parcel: Parcel, fieldId: Int, value: Array<Parcelable?>?, flags: Int) {
            value ?: return
            val offset = beginSizeHeader(fieldId, parcel)
            val count = value.size
            parcel.writeInt(count)
            for (i in 0 until count) {
                val item = value[i]
                if (item == null) {
                    parcel.writeInt(0)
                    continue
                }
                val sizePos = parcel.dataPosition()
                parcel.writeInt(1)
                val contentPos = parcel.dataPosition()
                item.writeToParcel(parcel, flags)
                val endPos = parcel.dataPosition()
                parcel.setDataPosition(sizePos)
                parcel.writeInt(endPos - contentPos)
                parcel.setDataPosition(endPos)
            }
            endSizeHeader(offset, parcel)
        }

        /**
         * Same layout as writeParcelableArrayField, but every item is written with flags 0
         * whatever the caller uses elsewhere. A null list is handled through allowEmpty.
         */
        @JvmStatic
        fun writeParcelableListField(parcel: Parcel, fieldId: Int, value: List<Parcelable?>?, allowEmpty: Boolean) {
            if (value == null) {
                if (allowEmpty) {
                    writeHeader(parcel, fieldId, 0)
                }
                return
            }
            val offset = beginSizeHeader(fieldId, parcel)
            val count = value.size
            parcel.writeInt(count)
            for (i in 0 until count) {
                val item = value[i]
                if (item == null) {
                    parcel.writeInt(0)
                    continue
                }
                // The position is remembered so the placeholder written next can be replaced by
                // the item's length once it is known.
                val sizePos = parcel.dataPosition()
                parcel.writeInt(1)
                val contentPos = parcel.dataPosition()
                item.writeToParcel(parcel, 0)
                val endPos = parcel.dataPosition()
                parcel.setDataPosition(sizePos)
                parcel.writeInt(endPos - contentPos)
                parcel.setDataPosition(endPos)
            }
            endSizeHeader(offset, parcel)
        }

        /**
         * Byte i takes bits 8i to 8i+7, so 0x1234 with byteCount 2 gives [0x34, 0x12]. Long shift
         * counts wrap modulo 64, so byteCount above 8 repeats the low bytes. A negative byteCount
         * throws NegativeArraySizeException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeLittleEndianBytes(output: ByteArrayOutputStream, value: Long, byteCount: Int) {
            val buffer = ByteArray(byteCount)
            for (i in 0 until byteCount) {
                buffer[i] = (value shr (i * 8) and 0xFF).toByte()
            }
            output.write(buffer)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeLittleEndianShort(output: ByteArrayOutputStream, value: Int) {
            writeLittleEndianBytes(output, value.toLong(), 2)
        }

        // Maps a zero-based code to its 1-based value, falling back to 1.
        @JvmStatic
        fun resolveCodeValue(code: Int): Int {
            for (value in intArrayOf(1, 2, 3)) {
                if (code == value - 1) return value
            }
            return 1
        }

        // Writes a header whose size is filled in later by endSizeHeader.
        @JvmStatic
        fun beginSizeHeader(fieldId: Int, parcel: Parcel): Int {
            parcel.writeInt(-0x10000 or fieldId)
            parcel.writeInt(0) // placeholder for size
            return parcel.dataPosition()
        }

        @JvmStatic
        fun endSizeHeader(startOffset: Int, parcel: Parcel) {
            val endPos = parcel.dataPosition()
            parcel.setDataPosition(startOffset - 4)
            parcel.writeInt(endPos - startOffset)
            parcel.setDataPosition(endPos)
        }

        // Field id in the low 16 bits, size in the high 16 bits.
        @JvmStatic
        fun writeHeader(parcel: Parcel, fieldId: Int, value: Int) {
            parcel.writeInt(fieldId or (value shl 16))
        }

        @JvmStatic
        fun writeStringToFile(file: File, content: String) {
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(file)
                fos.write(content.toByteArray())
            } catch (e: Exception) {
                AppLogger.error(AppHelpers::class.java, e)
            } finally {
                IoHelper.closeQuietly(AppHelpers::class.java, fos)
            }
        }

        @JvmStatic
        fun deleteCachedConfigFile(cacheFile: File): Boolean {
            var result = false
            try {
                if (cacheFile.exists()) {
                    AppLogger.log(0, AppHelpers::class.java , "deleting CachedConfigDataFromDisk")
                    result = cacheFile.delete()
                }
            } catch (e: Exception) { AppLogger.error(AppHelpers::class.java, e) }
            return result
        }

        @JvmStatic
        fun anyFileExists(filename: String, paths: Array<out String>?): Boolean {
            var exists = false
            if (paths != null) {
                val hasFilename = filename.isNotEmpty()
                for (path in paths) {
                    val file = if (hasFilename) File(path, filename) else File(path)
                    if (file.exists()) {
                        exists = true
                        break
                    }
                }
            }
            return exists
        }

        @JvmStatic
        fun readFileAsString(file: File): String {
            var str = ""
            var randomAccessFile: RandomAccessFile? = null
            try {
                randomAccessFile = RandomAccessFile(file, "r")
                val content = ByteArray(randomAccessFile.length().toInt())
                randomAccessFile.readFully(content)
                str = String(content)
            } catch (e: Exception) {
                AppLogger.error(AppHelpers::class.java, e)
            } finally {
                IoHelper.closeQuietly(AppHelpers::class.java, randomAccessFile)
            }
            return str
        }

        @JvmStatic
        fun readTextLines(file: File): String? {
            val sb = StringBuilder()
            // Appended when reading fails
            val errorDefaultValue = -403
            var reader: BufferedReader? = null
            try {
                reader = BufferedReader(FileReader(file))
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    sb.append(line)
                }
            } catch (e: IOException) {
                sb.append(errorDefaultValue)
                AppLogger.error(AppHelpers::class.java, e)
            } finally {
                IoHelper.closeQuietly(AppHelpers::class.java, reader)
            }
            return if (sb.isNotEmpty()) sb.toString() else null
        }

        @JvmStatic
        fun clampInt(value: Int, min: Int, max: Int): Int {
            return when {
                value < min -> min
                value > max -> max
                else -> value
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun deflateBytes(data: ByteArray): ByteArray {
            val deflater = Deflater(Deflater.BEST_SPEED)
            val outputStream = ByteArrayOutputStream()
            try {
                DeflaterOutputStream(outputStream, deflater).use { it.write(data) }
            } finally {
                deflater.end()
            }
            return outputStream.toByteArray()
        }

        @JvmStatic
        suspend fun runWithCoroutine(coroutine: CoroutineRunner, work: suspend CoroutineRunner.() -> Any) : Any? {
            return coroutine.runBlock(CoroutineBlock(work, null))
        }

        @JvmStatic
        fun parseAddressFromJson(addressJson: JSONObject?): PostalAddress {
            addressJson ?: return PostalAddress()

            val line1 = JsonHelper.optString(addressJson, "street1", null) ?: JsonHelper.optString(addressJson, "line1", null)
            val line2 = JsonHelper.optString(addressJson, "street2", null) ?: JsonHelper.optString(addressJson, "line2", null)
            val countryCode = JsonHelper.optString(addressJson, "country", null) ?: JsonHelper.optString(addressJson, "countryCode", null)
            val address1 = line1 ?: JsonHelper.optString(addressJson, "addressLine1", null)
            val address2 = line2 ?: JsonHelper.optString(addressJson, "addressLine2", null)
            return PostalAddress().apply {
                if ((address1 != null) || (JsonHelper.optString(addressJson, "name", null) == null)) {
                    recipientName = JsonHelper.optString(addressJson, "recipientName", null)
                    streetAddress = address1
                    extendedAddress = address2
                    locality = JsonHelper.optString(addressJson, "city", null)
                    region = JsonHelper.optString(addressJson, "state", null)
                    postalCode = JsonHelper.optString(addressJson, "postalCode", null)
                    countryCodeAlpha2 = countryCode
                    // Each fallback runs only when the value read just above is null:
                    // recipientName falls back to fullName, city to adminArea2, and state to
                    // adminArea1.
                    recipientName = recipientName ?: JsonHelper.optString(addressJson, "fullName", null)
                    locality = locality ?: JsonHelper.optString(addressJson, "adminArea2", null)
                    region = region ?: JsonHelper.optString(addressJson, "adminArea1", null)
                } else {
                    // In this layout a missing key gives "" rather than null.
                    recipientName = JsonHelper.optString(addressJson, "name", "")
                    phoneNumber = JsonHelper.optString(addressJson, "phoneNumber", "")
                    streetAddress = JsonHelper.optString(addressJson, "address1", "")
                    extendedAddress = "${JsonHelper.optString(addressJson, "address2", "")}\n${JsonHelper.optString(addressJson, "address3", "")}\n${JsonHelper.optString(addressJson, "address4", "")}\n${JsonHelper.optString(addressJson, "address5", "")}".trim()
                    locality = JsonHelper.optString(addressJson, "locality", "")
                    region = JsonHelper.optString(addressJson, "administrativeArea", "")
                    countryCodeAlpha2 = JsonHelper.optString(addressJson, "countryCode", "")
                    postalCode = JsonHelper.optString(addressJson, "postalCode", "")
                    sortingCode = JsonHelper.optString(addressJson, "sortingCode", "")
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getOrientationFromStream(pool: ByteArrayPool, stream: InputStream?, parsers: List<ImageTypeParser>) : Int {
            stream ?: return -1

            val stream = if (stream.markSupported()) stream else ReusableInputStream(stream, pool)
            // Mark so every parser can start reading from the beginning
            stream.mark(5 * 1024 * 1024)
            return getOrientationFromParsers(parsers, ImageHeaderReader { parser ->
                try {
                    parser.getOrientation(stream, pool)
                } finally {
                    stream.reset()
                }
            })
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getOrientationFromParsers(parsers: List<ImageTypeParser>, orientationParser: ImageHeaderReader) : Int {
            val parsersSize = parsers.size

            (0 until parsersSize).forEach {
                val parser  = parsers[it]
                val orientation = orientationParser.getOrientation(parser)
                if (orientation != -1) {
                    return orientation
                }
            }
            return -1
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getImageTypeFromStream(pool: ByteArrayPool, stream : InputStream?, parsers: List<ImageTypeParser>) : ImageType {
            stream ?: return ImageType.UNKNOWN
            val stream = if (stream.markSupported()) stream else ReusableInputStream(stream, pool)

            stream.mark(5 * 1024 * 1024)
            (0 until parsers.size).forEach {
                val parser  = parsers[it]
                val type = try{
                    parser.getType(stream)
                } finally {
                    stream.reset()
                }
                if (type !== ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getImageTypeFromBuffer(typeHandlers: List<ImageTypeParser>, byteBuffer: ByteBuffer?) : ImageType {
            byteBuffer ?: return ImageType.UNKNOWN

            val parserSize = typeHandlers.size
            (0 until parserSize).forEach {
                val parser  = typeHandlers[it]
                val type = try{
                    parser.getType(byteBuffer)
                } finally {
                    ByteBufferUtils.rewind(byteBuffer)
                }
                if (type !== ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        @JvmStatic
        fun isValidPhoneNumber(countryCallingCode: String, phoneNumber: String): Boolean = co.valmetro.weply.entity.PhoneNumber.isValidPhoneNumber(countryCallingCode, phoneNumber)

        @JvmStatic
        fun interleaveStrings(string1: String, string2: String) =
            if (string1.length - string2.length !in 0..1) {
                throw IllegalArgumentException( "Invalid input received")
            } else {
                StringBuilder(string1.length + string2.length).let { result ->
                    (0 until string1.length).forEach { i ->
                        result.append(string1[i])
                        if (string2.length > i) result.append(string2[i])
                    }
                    result.toString()
                }

            }

        @JvmStatic
        @Throws(IOException::class)
        fun readExactBytes(stream: InputStream, numBytes: Int): ByteArray {
            val data = ByteArray(numBytes)
            var totalReadBytes = 0
            while (totalReadBytes < numBytes) {
                val readBytes = stream.read(data, totalReadBytes, numBytes - totalReadBytes)
                if (readBytes < 0) {
                    throw IllegalStateException(
                        StringFormatter.concat("Not enough bytes to read: ", numBytes))
                }
                totalReadBytes += readBytes
            }
            return data
        }

        @JvmStatic
        @Throws(IOException::class)
        fun inflateStream(inputStream: FileInputStream, compressedSize: Int, uncompressedSize: Int): ByteArray {
            val ib = ByteArray(2048)
            val inflater = Inflater()
            try {
                var totalBytesRead = 0
                var totalOutputBytes = 0
                val outData = ByteArray(uncompressedSize)
                // The loop also stops when the inflater finishes or needs a dictionary. That can
                // leave input unread, which the count check below then rejects.
                while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < compressedSize) {
                    // Each read takes up to 2048 bytes and never more than the compressedSize bytes
                    // still left. The check after the loop then needs the byte count to match exactly.
                    val bytesRead = inputStream.read(ib, 0, minOf(ib.size, compressedSize - totalBytesRead))
                    // A stream that ends early fails here, before the count check below is
                    // reached.
                    if (bytesRead < 0) {
                        throw IllegalStateException("Invalid zip data. Stream ended after $totalBytesRead bytes. Expected $compressedSize bytes")
                    }
                    inflater.setInput(ib, 0, bytesRead)
                    try {
                        val bytesRemaining = uncompressedSize - totalOutputBytes
                        val bytesInflated: Int = inflater.inflate(outData, totalOutputBytes, bytesRemaining)
                        totalOutputBytes += bytesInflated
                        // Counts only bytes that were handed to the inflater.
                        totalBytesRead += bytesRead
                    } catch (ex: DataFormatException) {
                        throw IllegalStateException(ex.message)
                    }
                }
                // Example: compressedSize 100 with the inflater finishing after 60 bytes read
                // gives 60 != 100, so it throws.
                if (totalBytesRead != compressedSize) {
                    throw IllegalStateException(
                        "Didn't read enough bytes during decompression. expected=$compressedSize actual=$totalBytesRead")

                }
                if (inflater.finished()) {
                    return outData
                } else {
                    throw IllegalStateException("Inflater did not finish")
                }
            } finally {
                // Frees the inflater's native memory on every path, including the throws above.
                inflater.end()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readLittleEndianLong(stream: InputStream, numBytes: Int): Long {
            val data = readExactBytes(stream, numBytes)
            var i = 0
            var value: Long = 0
            while (i < data.size) {
                value += (data[i].toLong() and 0xffL) shl 8 * i
                i++
            }
            return value
        }

        /**
         * Stores the owner as a view tag under R.id.view_tree_lifecycle_owner; passing null clears
         * the tag.
         */
        @JvmStatic fun View.setViewLifecycleOwner(owner: LifecycleOwner?) {
            setTag(R.id.view_tree_lifecycle_owner, owner)
        }

        @JvmStatic
        fun showSimpleDialog(dialogHelper: ActivityFactory, title: String? = null, content: String,
                             positive: String, positiveListener: DialogButtonListener? = null,
                             dismissListener: DialogInterface.OnDismissListener? = null,
                             cancelable: Boolean = true) {
             dialogHelper as ActivityDialogHelper
            val context = dialogHelper.activity
            if (context.isFinishing) return
            dialogHelper.dismissDialogs()

            val builder = AlertDialogBuilder(context)
            builder.title = title
            builder.message = content
            builder.positiveButtonText = positive
            builder.positiveListener = positiveListener
            builder.dismissListener = dismissListener
            builder.cancelable = cancelable
            builder.cancelableOnTouchOutside = cancelable
            CustomAlertDialog(builder)
                .apply {
                    dialogHelper.dialog = this
                }
                .show()
        }

        @JvmStatic
        fun showConfirmationDialog(dialogHelper: ActivityFactory, title: String? = null, content: String,
                                   positive: String, positiveClickListener: DialogButtonListener,
                                   negative: String, negativeListener: DialogButtonListener? = null,
                                   cancelListener: DialogInterface.OnCancelListener? = null,
                                   dismissListener: DialogInterface.OnDismissListener? = null,
                                   cancelable: Boolean = true) {
             dialogHelper as ActivityDialogHelper
            val context = dialogHelper.activity
            if (context.isFinishing) return
            dialogHelper.dismissDialogs()

            val builder = AlertDialogBuilder(context)
            builder.title = title
            builder.message = content
            builder.positiveButtonText = positive
            builder.positiveListener = positiveClickListener
            builder.negativeButtonText = negative
            builder.negativeListener = negativeListener
            builder.cancelListener = cancelListener
            builder.dismissListener = dismissListener
            builder.cancelable = cancelable
            builder.cancelableOnTouchOutside = cancelable
            CustomAlertDialog(builder)
                .apply {
                    dialogHelper.dialog = this
                }
                .show()
        }

        /** The dual-button dialog in the form a compiled call gives it, [mask] naming the arguments left at their defaults. */
        @JvmStatic
        fun showDualButtonDialog(
            factory: ActivityFactory, logMessage: String?, titleText: String?, messageText: CharSequence?,
            positiveButtonText: String, negativeButtonText: String, positiveListener: View.OnClickListener?,
            negativeListener: View.OnClickListener?, cancelListener: SaleDetailCancelListener?,
            dismissListener: CheckoutDismissListener?, @Suppress("UNUSED_PARAMETER") mask: Int
        ) = showDualButtonDialog(factory, logMessage, titleText, messageText, positiveButtonText, negativeButtonText,
            positiveListener, negativeListener, cancelListener, dismissListener)

        @JvmStatic
        fun showSingleChoiceDialog(dialogHelper: ActivityFactory, title: String? = null,
                                   content: List<String>, defaultIndex: Int = 0,
                                   positive: String, btnCallbackWithSelection: SelectionCallback,
                                   negative: String, negativeListener: DialogButtonListener? = null,
                                   cancelListener: DialogInterface.OnCancelListener? = null,
                                   dismissListener: DialogInterface.OnDismissListener? = null,
                                   cancelable: Boolean = true) {
             dialogHelper as ActivityDialogHelper
            val context = dialogHelper.activity
            if (context.isFinishing) return
            dialogHelper.dismissDialogs()

            val builder = AlertDialogBuilder(context)
            builder.title = title
            if (defaultIndex >= content.size) {
                throw IllegalStateException("setRadioSelectionList - defaultIndex cannot be bigger than list size")
            }
            builder.selectedIndex = defaultIndex
            builder.radioItems = ArrayList()
            for (i in 0 until content.size) {
                // !! cannot fail here, because radioItems was assigned just above.
                val items = builder.radioItems!!
                val item = RadioItem()
                item.selected = i == defaultIndex
                item.title = content[i]
                // Inserting at index i appends in order, since the list's size equals i at that
                // point.
                items.add(i, item)
            }
            builder.positiveButtonText = positive
            builder.selectionCallback = btnCallbackWithSelection
            builder.negativeButtonText = negative
            builder.negativeListener = negativeListener
            builder.cancelListener = cancelListener
            builder.dismissListener = dismissListener
            builder.cancelable = cancelable
            builder.cancelableOnTouchOutside = cancelable
            CustomAlertDialog(builder)
                .apply {
                    dialogHelper.dialog = this
                }
                .show()
        }

        // The forms some callers use, with the default-argument mask of a compiled call as their
        // last argument; the values passed are used as given.
        @JvmStatic
        fun showSimpleDialog(dialogHelper: ActivityFactory, title: String?, content: String, positive: String,
                             positiveListener: DialogButtonListener?, dismissListener: DialogInterface.OnDismissListener?,
                             @Suppress("UNUSED_PARAMETER") mask: Int) =
            showSimpleDialog(dialogHelper, title, content, positive, positiveListener, dismissListener)

        /**
         * Forwards to the mask form of showSimpleDialog, which ignores the mask, so cancelable
         * stays at its default of true.
         */
        @JvmStatic
        fun showDialog(dialogHelper: ActivityFactory, title: String?, content: String, positive: String,
                       positiveListener: DialogButtonListener?, dismissListener: DialogInterface.OnDismissListener?, mask: Int) =
            showSimpleDialog(dialogHelper, title, content, positive, positiveListener, dismissListener, mask)

        @JvmStatic
        fun showConfirmationDialog(dialogHelper: ActivityFactory, title: String?, content: String,
                                   positive: String, positiveClickListener: DialogButtonListener,
                                   negative: String, negativeListener: DialogButtonListener?,
                                   cancelListener: DialogInterface.OnCancelListener?,
                                   dismissListener: DialogInterface.OnDismissListener?,
                                   cancelable: Boolean, @Suppress("UNUSED_PARAMETER") mask: Int) =
            showConfirmationDialog(dialogHelper, title, content, positive, positiveClickListener, negative,
                negativeListener, cancelListener, dismissListener, cancelable)

        /**
         * Forwards to the mask form of showConfirmationDialog; cancelable is passed through as
         * given.
         */
        @JvmStatic
        fun showDialog(dialogHelper: ActivityFactory, title: String?, content: String,
                       positive: String, positiveClickListener: DialogButtonListener,
                       negative: String, negativeListener: DialogButtonListener?,
                       cancelListener: DialogInterface.OnCancelListener?,
                       dismissListener: DialogInterface.OnDismissListener?,
                       cancelable: Boolean, mask: Int) =
            showConfirmationDialog(dialogHelper, title, content, positive, positiveClickListener, negative,
                negativeListener, cancelListener, dismissListener, cancelable, mask)
    }

    open fun getOptionalTitle(): String? {
        return null
    }

    open fun getOptionalMessage(): String? {
        return null
    }

    /**
     * Nothing in the companion calls applyBounds or buildRequest; each concrete subclass supplies
     * both.
     */
    abstract fun applyBounds(width: Float, height: Float, callback: TransformCallback)
    abstract fun buildRequest(url: String, backOffCount: Int, data: List<ByteArray>?) : Request
}
