/*
 * Supplies Retrofit converters in one of two roles set at construction. Mode 0 wraps the response
 * converter offered by the next factory in Retrofit's list in NullOnEmptyBodyConverter and offers
 * no request converters. Mode 1 hands String and the primitive and boxed scalar types to the
 * scalars library's converters, and declines every other type so that Retrofit moves on to its
 * next factory.
 */
package api

import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

class ConverterFactory : Converter.Factory {
    // The scalar converters themselves are private to the library; its factory hands them out.
    private val scalars = ScalarsConverterFactory.create()

    // 0: wraps the next response converter, 1: scalar converters
    @JvmField
    val mode: Int

    constructor(mode: Int) {
        this.mode = mode
    }

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<*, okhttp3.RequestBody>? {
        if (mode == 1) {
            // Matching is by exact Class identity, so a parameterized type or a subclass falls
            // through to null. Only String and the eight primitives, each in primitive and boxed
            // form, are converted.
            if (type === String::class.java || type === Boolean::class.javaPrimitiveType || type === Boolean::class.javaObjectType || type === Byte::class.javaPrimitiveType || type === Byte::class.javaObjectType || type === Char::class.javaPrimitiveType
                || type === Char::class.javaObjectType || type === Double::class.javaPrimitiveType || type === Double::class.javaObjectType || type === Float::class.javaPrimitiveType || type === Float::class.javaObjectType || type === Int::class.javaPrimitiveType
                || type === Int::class.javaObjectType || type === Long::class.javaPrimitiveType || type === Long::class.javaObjectType || type === Short::class.javaPrimitiveType || type === Short::class.javaObjectType
            ) {
                return scalars.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
            }

            return null
        }
        // The base Converter.Factory returns null here, so mode 0 leaves request bodies to later
        // factories.
        return super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }

    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<okhttp3.ResponseBody, *>? {
        // nextResponseBodyConverter skips this factory and every factory before it, so the
        // wrapping cannot loop back into itself. A factory meant to be wrapped must be added after
        // this one, and Retrofit throws if no later factory accepts the type.
        if (mode == 0) {
            // Every response converter this returns wraps the one retrofit.nextResponseBodyConverter supplies for the same
            // type and annotations.
            val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
            @Suppress("UNCHECKED_CAST")
            return NullOnEmptyBodyConverter(delegate, 0) as Converter<okhttp3.ResponseBody, *>
        }
        // Every branch makes the same scalars call. The chain only limits it to the same nine
        // types the request side accepts, again by exact identity, and returns null for the rest.
        return if (type === String::class.java)
            scalars.responseBodyConverter(type, annotations, retrofit)
        else if (type === Boolean::class.javaPrimitiveType || type === Boolean::class.javaObjectType)
            scalars.responseBodyConverter(type, annotations, retrofit)
        else if (type === Byte::class.javaPrimitiveType || type === Byte::class.javaObjectType)
            scalars.responseBodyConverter(type, annotations, retrofit)
        else if (type === Char::class.javaPrimitiveType || type === Char::class.javaObjectType)
            scalars.responseBodyConverter(type, annotations, retrofit)
        else if (type === Double::class.javaPrimitiveType || type === Double::class.javaObjectType)
            scalars.responseBodyConverter(type, annotations, retrofit)
        else if (type === Float::class.javaPrimitiveType || type === Float::class.javaObjectType)
            scalars.responseBodyConverter(type, annotations, retrofit)
        else if (type === Int::class.javaPrimitiveType || type === Int::class.javaObjectType)
            scalars.responseBodyConverter(type, annotations, retrofit)
        else if (type === Long::class.javaPrimitiveType || type === Long::class.javaObjectType)
            scalars.responseBodyConverter(type, annotations, retrofit)
        else if (type === Short::class.javaPrimitiveType || type === Short::class.javaObjectType)
            scalars.responseBodyConverter(type, annotations, retrofit)
        else
            null
    }
}
