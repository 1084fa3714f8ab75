/*
 * Implements Braze's image loader hooks with Glide. In-app message and card images are loaded
 * straight into the given ImageView. In-app and push bitmaps are fetched synchronously through
 * loadBitmap. Every load uses the shared requestOptions, so it must be assigned before the first
 * call. setOffline swaps those options so that later loads read only from Glide's cache.
 */
package app.download

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import com.braze.enums.BrazeViewBounds
import com.braze.images.IBrazeImageLoader
import com.braze.models.cards.Card
import com.braze.models.inappmessage.IInAppMessage
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import logging.Logger2

class BrazeImageLoader : IBrazeImageLoader {
    /**
     * Must be set before any render, fetch or setOffline call, or reading it throws
     * UninitializedPropertyAccessException. The loaders below read its current value at each call.
     */
    lateinit var requestOptions: RequestOptions

    override fun renderUrlIntoInAppMessageView(context: Context, inAppMessage: IInAppMessage, imageUrl: String, inAppMessageImageView: ImageView, imageViewBounds: BrazeViewBounds?) {
        Glide.with(context).load(imageUrl).apply(requestOptions).into(inAppMessageImageView)
    }

    override fun renderUrlIntoCardView(context: Context, card: Card, imageUrl: String, imageView: ImageView, bounds: BrazeViewBounds?) {
        Glide.with(context).load(imageUrl).apply(requestOptions).into(imageView)
    }

    override fun setOffline(isOffline: Boolean) {
        // Reassigned rather than only configured, so that every later load picks up the cache-only
        // flag. When true, Glide serves only cached images, and an uncached URL fails.
        requestOptions = requestOptions.onlyRetrieveFromCache(isOffline)
    }

    override fun getInAppMessageBitmapFromUrl(context: Context, inAppMessage: IInAppMessage, imageUrl: String, imageViewBounds: BrazeViewBounds?): Bitmap? = loadBitmap(context, imageUrl)

    override fun getPushBitmapFromUrl(context: Context, bundle: Bundle?, imageUrl: String, bounds: BrazeViewBounds?): Bitmap? = loadBitmap(context, imageUrl)

    /**
     * Blocks the calling thread on the Glide future until the bitmap arrives or the load fails.
     * Any exception, such as a failed or cache-missing load, is logged and turned into null.
     */
    fun loadBitmap(context: Context, imageUrl: String?): Bitmap? {
        return try {
            val options = Glide
                .with(context)
                .asBitmap()
                .apply(requestOptions)
                .load(imageUrl)
            val target = options.submit()
            target.get()
        } catch (e: Exception) {
            e.toString()
            Logger2.log("BrazeImageLoader", e)
            null
        }
    }
}
