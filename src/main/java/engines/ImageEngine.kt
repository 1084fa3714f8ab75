// The raffle survey's names for the Matisse image picker's pieces (stand-in in stubs/com/zhihu/matisse).
package engines

import android.content.Context
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item

/** The raffle survey's filter on a pick: a medium that is not an image is turned down. */
class ImageEngine : Filter() {
    override fun filter(context: Context, item: Item): IncapableCause? =
        if (item.mimeType.startsWith("image/")) null else IncapableCause(item.mimeType)
}
