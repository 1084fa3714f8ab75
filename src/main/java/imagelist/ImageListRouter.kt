/*
 * Builds the intent for the image gallery; ImageListActivity reads the title, URL list and start
 * position under these three extra keys.
 */
package imagelist

import android.content.Context
import android.content.Intent
import co.valmetro.weply.screen.shop.detail.images.ImageListActivity

/** Opens the image gallery (ImageListActivity) on [position] of [images], under [title]. */
object ImageListRouter {
    /**
     * A null images list goes in as a null extra; the list is copied because
     * putStringArrayListExtra accepts only an ArrayList.
     */
    @JvmStatic
    fun createIntent(context: Context, title: String?, images: List<String>?, position: Int): Intent =
        Intent(context, ImageListActivity::class.java)
            .putExtra("toolbarTitle", title)
            .putStringArrayListExtra("imagelist", images?.let { ArrayList(it) })
            .putExtra("position", position)
}
