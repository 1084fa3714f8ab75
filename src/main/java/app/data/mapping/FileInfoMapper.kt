/*
 * Uploads one multipart part with the same call for every kind. The reply is mapped with fileInfo
 * for kind 0 and with fileInfoSecond for any other kind.
 */
package app.data.mapping

import api.WeplyApi
import io.reactivex.Single
import okhttp3.MultipartBody

class FileInfoMapper(
        private val fileId: MultipartBody.Part,
        private val kind: Int,
): (WeplyApi) -> Single<*> {

    override fun invoke(p1: WeplyApi): Single<*> = when(kind) {
        0 -> p1.uploadFile(fileId).map(ShopSaleMapper.Companion::fileInfo)
        else -> p1.uploadFile(fileId).map(ShopSaleMapper.Companion::fileInfoSecond)
    }
}
