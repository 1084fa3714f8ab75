/*
 * Runs two start-up property requests together and combines their results into one AppStatus.
 */
package app.requests

import api.WeplyApi
import app.data.mapping.ResponseMapper2
import co.valmetro.weply.entity.AppSunsetProperty
import co.valmetro.weply.entity.MaintenanceProperty
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/** The start-up check's request: the maintenance (version) and app sunset properties together. */
class AppStatusRequest : Function1<WeplyApi, Single<AppStatus>> {
    /**
     * Single.zip emits only after both requests succeed. If either request fails, the zipped
     * Single fails and no AppStatus is built.
     */
    override fun invoke(api: WeplyApi): Single<AppStatus> = Single.zip(
        ResponseMapper2.maintenanceLoader.request(api),
        ResponseMapper2.appSunsetLoader.request(api),
        BiFunction { maintenance, sunset ->
            AppStatus((maintenance as MaintenanceProperty).versionAppProperty, sunset as AppSunsetProperty)
        }
    )

    /**
     * The class holds no state, so one shared instance can serve every caller.
     */
    companion object {
        @JvmField
        val instance = AppStatusRequest()
    }
}
