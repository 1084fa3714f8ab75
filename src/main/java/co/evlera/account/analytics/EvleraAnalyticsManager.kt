/*
 * Sends one analytics event to the client log server. sendEvent builds a JSON object with client,
 * action and biz sections from the static properties and the event. It then posts the JSON string
 * from a new IO coroutine and returns at once, without a result.
 */
package co.evlera.account.analytics

import co.evlera.account.AppInfo
import co.evlera.account.analytics.model.BaseEventProperty
import co.evlera.account.analytics.model.StaticEventProperty
import co.evlera.account.repository.remote.UserRepositoryImpl
import co.evlera.account.util.Logx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.json.JSONObject

class EvleraAnalyticsManager : BaseAnalyticsManagerInterface {

    private val userRepository = UserRepositoryImpl()

    override fun sendEvent(staticEventProperty: StaticEventProperty, eventProperty: BaseEventProperty) {
        val jsonObject = JSONObject().apply {
            put("client", JSONObject(staticEventProperty.toMap()))
            put("action", JSONObject(eventProperty.toActionMap()))
            put("biz", JSONObject(eventProperty.toBodyMap()))
        }

        CoroutineScope(Dispatchers.IO).launch {
            // The flow is cold, so the empty collect is what triggers the send. catch logs
            // failures so they do not escape the coroutine.
            userRepository
                .sendLog(AppInfo.clientLogServer.logServerUrl, jsonObject.toString())
                .catch { error ->
                    Logx.e(error)
                }
                .collect { }
        }
    }

    companion object
}
