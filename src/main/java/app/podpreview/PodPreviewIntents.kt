package app.podpreview

import android.content.Context
import android.content.Intent
import co.valmetro.weply.screen.pod_preview.PodPreviewActivity

/** Opens the POD preview (PodPreviewActivity) of a sale's project and its preview image. */
object PodPreviewIntents {
    @JvmStatic
    fun createIntent(context: Context, saleId: Long, projectCode: String, podPreviewImageUrl: String?): Intent =
        Intent(context, PodPreviewActivity::class.java)
            .putExtra("saleId", saleId)
            .putExtra("projectCode", projectCode)
            .putExtra("podPreviewImageUrl", podPreviewImageUrl)
}
