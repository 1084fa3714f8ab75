package tracking

import com.appsflyer.AppsFlyerConversionListener

/**
 * The conversion listener AppsFlyer is started with (AppsFlyerTracker). It hands each callback on
 * to the main screen's app.main.AppsflyerListener, which the main screen sets as [target]; until
 * then the callbacks are dropped.
 */
class AppsFlyerListener : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
        target?.onConversionDataSuccess(data)
    }

    override fun onConversionDataFail(error: String?) {
        target?.onConversionDataFail(error)
    }

    override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
        target?.onAppOpenAttribution(data)
    }

    override fun onAttributionFailure(error: String?) {
        target?.onAttributionFailure(error)
    }

    companion object {
        @JvmStatic
        var target: AppsFlyerConversionListener? = null
    }
}
