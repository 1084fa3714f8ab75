// Stand-in for the Matisse image picker (com.zhihu.matisse; not served by any registry). The app
// opens it for the photos of a return or exchange request. This stand-in shows no gallery: its
// activity hands back the image files a test or a run made (see ui/MatisseActivity.kt).
package com.zhihu.matisse

/** The kinds of media a pick may return, by MIME type and file extension. */
enum class MimeType(val mimeTypeName: String, val extensions: Set<String>) {
    JPEG("image/jpeg", setOf("jpg", "jpeg")),
    PNG("image/png", setOf("png")),
    GIF("image/gif", setOf("gif")),
    BMP("image/x-ms-bmp", setOf("bmp")),
    WEBP("image/webp", setOf("webp"));

    companion object {
        @JvmStatic
        fun ofImage(): Set<MimeType> = values().toSet()

        /** The type of a file by its extension; null for a file of no image type. */
        @JvmStatic
        fun of(fileName: String): MimeType? = values().firstOrNull { fileName.substringAfterLast('.').lowercase() in it.extensions }
    }
}
