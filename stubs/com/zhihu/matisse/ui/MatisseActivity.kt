// Stand-in for the Matisse image picker (com.zhihu.matisse; not served by any registry). The app
// opens it for the photos of a return or exchange request. This stand-in shows no gallery: its
// activity hands back the image files a test or a run made (see ui/MatisseActivity.kt).
package com.zhihu.matisse.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.internal.entity.SelectionSpec
import java.io.File

/**
 * The picker screen. It shows nothing: it answers at once with the image files made for it, those
 * the system property "matisse.images" names (paths joined by the path separator) or else those in
 * the app's cache folder "picker", in name order. The items picked before come first; files of
 * another type than SelectionSpec.mimeTypeSet, or that a filter turns down, are left out; at most
 * maxSelectable are returned. With none, the pick is cancelled.
 */
class MatisseActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val spec = SelectionSpec.getInstance()
        val picked = ArrayList<Item>(spec.preselection ?: emptyList())
        for (file in candidates()) {
            val type = MimeType.of(file.name) ?: continue
            if (spec.mimeTypeSet?.contains(type) == false) continue
            val item = Item(file.absolutePath.hashCode().toLong(), type.mimeTypeName, Uri.fromFile(file), file.length())
            if (item in picked) continue
            if (spec.filters.orEmpty().any { it.filter(this, item) != null }) continue
            picked.add(item)
        }
        val result = ArrayList(picked.take(spec.maxSelectable))
        if (result.isEmpty()) {
            setResult(RESULT_CANCELED)
        } else {
            val uris = ArrayList(result.map { it.contentUri })
            val paths = ArrayList(result.map { it.contentUri.path ?: "" })
            spec.onSelectedListener?.onSelected(uris, paths)
            setResult(RESULT_OK, Intent()
                .putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris)
                .putParcelableArrayListExtra(EXTRA_RESULT_SELECTION_ITEM, result)
                .putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths))
        }
        finish()
    }

    private fun candidates(): List<File> {
        val named = System.getProperty(IMAGES_SETTING)
        val files = if (!named.isNullOrBlank()) {
            named.split(File.pathSeparator).filter { it.isNotBlank() }.map { File(it) }
        } else {
            File(cacheDir, "picker").listFiles()?.toList() ?: emptyList()
        }
        return files.filter { it.isFile }.sortedBy { it.name }
    }

    companion object {
        const val IMAGES_SETTING = "matisse.images"
        const val EXTRA_RESULT_SELECTION = "extra_result_selection"
        const val EXTRA_RESULT_SELECTION_ITEM = "extra_result_selection_item"
        const val EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path"
    }
}
