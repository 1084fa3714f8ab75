package co.evlera.account.repository.remote.retrofit

import java.io.EOFException
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Body 형태로 return 타입이 지정된 API 중,
 * 200이 회신되나 body에 아무런 데이터가 포함되지 않은 케이스에서,
 * null 대신 empty object를 보내준다.
 */
internal class NullOnEmptyConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {

        // Skips this factory and the ones before it, so the delegate is the next registered
        // converter, which is Gson in EvleraAccountApi.create.
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        return Converter<ResponseBody, Any?> { body -> convertOrEmpty(delegate, body) }
    }

    companion object {

        /**
         * body가 비어 있거나 읽는 중 EOF가 발생한 경우
         * empty object를 반환한다.
         */
        @JvmStatic fun convertOrEmpty(converter: Converter<ResponseBody, Any>, responseBody: ResponseBody): Any? {
            // A length of -1 (unknown) still goes to the delegate. An empty stream there surfaces
            // as EOFException, which is caught below.
            return if (responseBody.contentLength() == 0L) {
                Any()
            } else {
                try {
                    converter.convert(responseBody)
                } catch (e: EOFException) {
                    Any()
                }
            }
        }
    }
}
