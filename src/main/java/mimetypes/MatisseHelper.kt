// The raffle survey's names for the Matisse image picker's pieces (stand-in in stubs/com/zhihu/matisse).
package mimetypes

import com.zhihu.matisse.MimeType

object MatisseHelper {
    /** The image types a pick may return. */
    @JvmStatic
    fun imageTypes(): Set<MimeType> = MimeType.ofImage()
}
