package api

import co.valmetro.weply.entity.HelpCenterUrlProperty
import io.reactivex.Single

/**
 * The help-center request: load gives the help-center pages' addresses (the app property
 * "helpCenterUrl"), from which the FAQ and contact pages are opened.
 */
object HelpCenterRequest {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun load(): Single<HelpCenterUrlProperty> =
        ApiGateway.call { api: WeplyApi -> api.getHelpCenterUrlProperty("helpCenterUrl").map { it.helpCenterUrlProperty } } as Single<HelpCenterUrlProperty>
}
