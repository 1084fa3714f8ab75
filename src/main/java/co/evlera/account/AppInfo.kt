/*
 * Holds the account SDK's process-wide settings in a singleton. setInfo writes every identity and
 * server field in one call, and other code reads them; for example, the analytics sender reads
 * clientLogServer. Until setInfo runs, the strings stay empty and both servers stay at PRODUCT.
 */
package co.evlera.account

import co.evlera.account.defines.ClientLogServer
import co.evlera.account.defines.SupportLanguage
import co.evlera.account.defines.EvleraAccountServer
import co.evlera.account.dto.Provisioning

object AppInfo {
    /**
     * Unlike the fields below, provisioning and accountSdkLanguage can be written from anywhere
     * and start as null.
     */
    var provisioning: Provisioning? = null

    var accountSdkLanguage: SupportLanguage? = null
    var serviceId: String = ""
        private set
    var serviceSecret: String = ""
        private set
    var applicationId: String = ""
        private set
    var appName: String = ""
        private set
    var appVersion: String = ""
        private set
    var evleraAccountServer: EvleraAccountServer = EvleraAccountServer.PRODUCT
        private set
    var clientLogServer: ClientLogServer = ClientLogServer.PRODUCT
        private set

    fun isEvlera(): Boolean {
        // Exact, case-sensitive match on serviceId, so it reflects whatever setInfo last stored.
        return serviceId == "evlera"
    }

    fun setInfo(
        serviceId: String,
        serviceSecret: String,
        applicationId: String,
        appName: String,
        appVersion: String,
        evleraAccountServer: EvleraAccountServer,
        clientLogServer: ClientLogServer,
    ) {
        AppInfo.serviceId = serviceId
        AppInfo.serviceSecret = serviceSecret
        AppInfo.applicationId = applicationId
        AppInfo.appName = appName
        AppInfo.appVersion = appVersion
        AppInfo.evleraAccountServer = evleraAccountServer
        AppInfo.clientLogServer = clientLogServer
    }

}
