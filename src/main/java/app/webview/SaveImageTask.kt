/*
 * Runs one of two jobs. Kind 0 decodes a base64 data URL and saves the image under Pictures,
 * through MediaStore on Android Q and above or as a plain file plus a media scan below it, then
 * returns a Single of the success flag. Kind 1 submits a runnable built from a callable and a
 * handler to an executor and returns the resulting Future.
 */
package app.webview

/**
 * kind selects the branch in call, and the three slots hold that branch's arguments, which are
 * cast back there. The URL constructor stores the URL first, the MIME type second and the
 * presenter third.
 */
class SaveImageTask private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : java.util.concurrent.Callable<Any?> {
    /**
     * Kind 1 stores the executor, callable and handler in that order.
     */
    constructor(
        executor: app.tasks.TaskExecutor,
        callable: java.util.concurrent.Callable<*>,
        handler: app.tasks.MultiModeHandler
    ) : this(1, executor, callable, handler)

    // image/png;base64,iVBOR... -> decode -> save
    constructor(
        url: String,
        presenter: co.valmetro.weply.screen.common.web.WebPresenter,
        mime: String?
    ) : this(0, url, mime, presenter)
    override fun call(): Any? {
        return when (kind) {
            0 -> {
                val url = first as String
                val presenter = third as co.valmetro.weply.screen.common.web.WebPresenter
                val mime = second as String?
                val extStart = url.indexOf('/') + 1
                val extEnd = url.indexOf(';')
                val extension =
                    url.substring(extStart, extEnd)
                val displayName = "${System.currentTimeMillis()}.$extension"
                // Everything after the first comma is the payload. Base64.decode throws
                // IllegalArgumentException on malformed input.
                val encodedData =
                    url.substring(url.indexOf(',') + 1)
                val decodedBytes = android.util.Base64.decode(encodedData, android.util.Base64.DEFAULT)

                val context = presenter.activity.hostContext

                // Q and above write through MediaStore into Pictures; older versions write the
                // file directly.
                val success = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    saveScoped(
                        context,
                        decodedBytes,
                        displayName,
                        mime,
                        android.os.Environment.DIRECTORY_PICTURES
                    )
                } else {
                    saveLegacy(context, decodedBytes, displayName)
                }

                // The Single already holds the result, since the decode and save ran inside call
                // and not on subscription.
                io.reactivex.Single.just(success)
            }
            else -> {
                val executor = first as app.tasks.TaskExecutor
                val callable = second as java.util.concurrent.Callable<*>
                val handler = third as app.tasks.MultiModeHandler
                // Returns the Future from submit; the runnable wraps the callable and handler with
                // code 22.
                executor.executorService.submit(app.dispatch.DispatchRunnable(22, callable, handler))
            }
        }
    }

    private fun saveScoped(
        context: android.content.Context,
        bytes: ByteArray,
        displayName: String,
        mime: String?,
        relativePath: String
    ): Boolean {
        // Any exception while building the row, inserting it or opening the stream gives null, and
        // so false.
        val outputStream: java.io.OutputStream? = try {
            val values = android.content.ContentValues().apply {
                put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                // A null or blank MIME type is left out of the row.
                if (mime != null && !mime.isBlank()) {
                    put(android.provider.MediaStore.MediaColumns.MIME_TYPE, mime)
                }
                if (!relativePath.isBlank()) {
                    put(
                        android.provider.MediaStore.MediaColumns.RELATIVE_PATH,
                        relativePath
                    )
                }
            }

            val resolver = context.contentResolver
            val uri = resolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // insert may return null, and then no stream is opened.
            uri?.let { resolver.openOutputStream(it) }
        } catch (e: Exception) {
            null
        }

        return if (outputStream == null) {
            false
        } else {
            try {
                // use closes the stream even if write throws, and a failed write returns false.
                outputStream.use {
                    it.write(bytes)
                    it.close()
                }
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun saveLegacy(
        context: android.content.Context,
        bytes: ByteArray,
        displayName: String
    ): Boolean {
        // An existing pictures directory is required; without one nothing is written and the
        // result is false.
        val directory = app.util.AppHelper.getPicturesDirectory(null)

        val imageFile = if (directory != null && directory.exists()) {
            try {
                val file = java.io.File(directory, displayName)
                // If the file already exists createNewFile returns false, and the stream then
                // overwrites it.
                file.createNewFile()
                java.io.FileOutputStream(file).use {
                    it.write(bytes)
                    it.close()
                }
                file
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        imageFile?.let {
            val mimeTypes = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                arrayOf("image/*")
            } else {
                null
            }
            // The scan registers the new file with the media store, and no completion callback is
            // given.
            android.media.MediaScannerConnection.scanFile(context, arrayOf(it.absolutePath), mimeTypes, null)
        }

        // Success reflects only the file write; the scan's outcome is not checked.
        return imageFile != null
    }
}
