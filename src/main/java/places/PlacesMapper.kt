package places

import co.valmetro.weply.repository.remote.dto.response.UPSWhiteListPropertyDto
import io.reactivex.functions.Function

/** Maps a places property response to its entity; kind 5 is the UPS city white list. */
class PlacesMapper(val kind: Int) : Function<Any?, Any?> {
    override fun apply(value: Any): Any? = (value as UPSWhiteListPropertyDto).getUPSWhiteListProperty()
}
