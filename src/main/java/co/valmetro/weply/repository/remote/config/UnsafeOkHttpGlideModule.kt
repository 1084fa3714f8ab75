/*
 * Sets up image loading as a Glide module. The first override caches the screen width in the
 * shared DisplayInfo and applies RGB_565 request options on narrow screens. The second override
 * hands the registry an OkHttp-based loader factory for GlideUrl to InputStream on devices older
 * than Android 5.1.
 */
package co.valmetro.weply.repository.remote.config

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

import okhttp3.OkHttpClient

import d.d.a.e as Glide
import d.d.a.f as GlideBuilder
import d.d.a.k as Registry
import d.d.a.f.a as AppGlideModule
import d.d.a.d.b as DecodeFormat
import d.d.a.d.c.l as GlideUrl
import d.d.a.c.a.b.a as OkHttpUrlLoaderFactory
import d.d.a.h.h as RequestOptions

import c.a.a.a.DisplayInfo

import java.io.InputStream

class UnsafeOkHttpGlideModule : AppGlideModule() {
    override fun a(context: Context, builder: GlideBuilder) {
        // The width is measured only while DisplayInfo holds zero or less, so the first call fills
        // it in and later calls reuse it.
        if (DisplayInfo.widthPixels <= 0) {
            val widthPixels = try {
                context.resources.displayMetrics.widthPixels
            } catch (e: Exception) {
                // If reading the resources throws, the width comes from the default display's
                // metrics through WindowManager.
                val displayMetrics = DisplayMetrics()
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                displayMetrics.widthPixels
            }

            DisplayInfo.widthPixels = widthPixels
        }

        // Narrow screens decode images as RGB_565 by default
        if (DisplayInfo.widthPixels < 720) {
            builder.l = RequestOptions().a(DecodeFormat.PREFER_RGB_565)
        }
    }

    override fun a(context: Context, glide: Glide, registry: Registry) {
        // Before Android 5.1 images are loaded through an OkHttp client with the platform's
        // certificate checks
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            val okHttpClient = OkHttpClient()
            val factory = OkHttpUrlLoaderFactory(okHttpClient)
            registry.a.b(GlideUrl::class.java, InputStream::class.java, factory)
        }
    }
}
