package app.requests

import api.WeplyApi
import co.valmetro.weply.repository.remote.dto.response.CompaniesDto
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.Single

/**
 * The start-up check's settings request: the companies with their artists and shops, as the JSON
 * text that the app keeps (preference "138", read back by PrefReadTask 14).
 */
class AppSettingRequest : Function1<WeplyApi, Single<String>> {
    override fun invoke(api: WeplyApi): Single<String> = api.getCompanies().map { adapter.toJson(it) }

    companion object {
        private val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(CompaniesDto::class.java)

        @JvmField
        val instance = AppSettingRequest()
    }
}
