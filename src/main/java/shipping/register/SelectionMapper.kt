/*
 * Adapts a typed callback to an untyped Function1. Type 0 passes a UserShippingAddress and type 1
 * a ResponseData, both returning Unit. Any other type passes a KotlinType and returns the
 * callback's result as a String. A value of the wrong class throws ClassCastException.
 */
package shipping.register

import app.core.ResponseData
import co.valmetro.weply.entity.UserShippingAddress
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class SelectionMapper(type: Int, mapper: Function1<Any?, Any?>) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    private val type: Int

    private val mapper: Function1<Any?, Any?>

    init {
        this.type = type
        this.mapper = mapper
    }

    override fun invoke(p0: Any?): Any? {
        when (type) {
            0 -> {
                mapper.invoke(p0 as UserShippingAddress)
                return Unit
            }
            1 -> {
                mapper.invoke(p0 as ResponseData)
                return Unit
            }
            else -> {
                // toString is applied to the result, so a null result becomes the string "null".
                return mapper.invoke(p0 as KotlinType).toString()
            }
        }
    }

}
