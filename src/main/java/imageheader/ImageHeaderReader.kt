package imageheader

import com.bumptech.glide.load.ImageHeaderParser

/** Reads the orientation of an image through one header parser; -1 when the parser finds none. */
fun interface ImageHeaderReader {
    fun getOrientation(parser: ImageHeaderParser): Int
}
