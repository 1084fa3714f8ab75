package api

import java.lang.reflect.Type
import mm.o_2
import mm.p_2
import mm.x0
import qm.a_2
import qm.b_2
import qm.c_2
import qm.d_2
import qm.e_2
import qm.f_2
import qm.g_2
import qm.h_2
import qm.i_2
import qm.j_2

class ConverterFactory : o_2 {
    // 0: wraps the next response converter, 1: scalar converters
    @JvmField
    val mode: Int

    /**
     * The mode is not checked. For response bodies any value other than 0 behaves like 1, and for
     * request bodies any value other than 1 defers to super.
     */
    constructor(mode: Int) {
        this.mode = mode
    }

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>, retrofit: x0
    ): p_2? {
        if (mode == 1) {
            // Both primitive and boxed classes are listed, because a parameter's Type may be
            // either, for example int or Integer.
            if (type === String::class.java || type === Boolean::class.javaPrimitiveType || type === Boolean::class.javaObjectType || type === Byte::class.javaPrimitiveType || type === Byte::class.javaObjectType || type === Char::class.javaPrimitiveType
                || type === Char::class.javaObjectType || type === Double::class.javaPrimitiveType || type === Double::class.javaObjectType || type === Float::class.javaPrimitiveType || type === Float::class.javaObjectType || type === Int::class.javaPrimitiveType
                || type === Int::class.javaObjectType || type === Long::class.javaPrimitiveType || type === Long::class.javaObjectType || type === Short::class.javaPrimitiveType || type === Short::class.javaObjectType
            ) {
                return a_2.b
            }

            // Returning null means this factory gives no converter for other types.
            return null
        }
        return super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }

    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>,
        retrofit: x0
    ): p_2? {
        if (mode == 0) {
            // Every response converter this returns wraps the one retrofit.d supplies for the same
            // type and annotations.
            val delegate = retrofit.d(this, type, annotations)
            return NullOnEmptyBodyConverter(delegate, 0)
        }
        // The response side covers the same types as the request side. Any other type gets null.
        return if (type === String::class.java)
            j_2.b
        else if (type === Boolean::class.javaPrimitiveType || type === Boolean::class.javaObjectType)
            b_2.b
        else if (type === Byte::class.javaPrimitiveType || type === Byte::class.javaObjectType)
            c_2.b
        else if (type === Char::class.javaPrimitiveType || type === Char::class.javaObjectType)
            d_2.b
        else if (type === Double::class.javaPrimitiveType || type === Double::class.javaObjectType)
            e_2.b
        else if (type === Float::class.javaPrimitiveType || type === Float::class.javaObjectType)
            f_2.b
        else if (type === Int::class.javaPrimitiveType || type === Int::class.javaObjectType)
            g_2.b
        else if (type === Long::class.javaPrimitiveType || type === Long::class.javaObjectType)
            h_2.b
        else if (type === Short::class.javaPrimitiveType || type === Short::class.javaObjectType)
            i_2.b
        else
            null
    }
}
