package ql

import api.ApiGateway
import api.WeplyApi
import co.valmetro.weply.entity.HelpCenterUrlProperty
import io.reactivex.Single

/**
 * The app's help-center requests under their shortened names: S loads the help-center pages'
 * addresses (the app property "helpCenterUrl"), from which the FAQ and contact pages are opened.
 */
object o_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun S(): Single<HelpCenterUrlProperty> =
        ApiGateway.call { api: WeplyApi -> api.getHelpCenterUrlProperty("helpCenterUrl").map { it.helpCenterUrlProperty } } as Single<HelpCenterUrlProperty>
}
