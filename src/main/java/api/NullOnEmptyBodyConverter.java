package api;

import co.evlera.account.repository.remote.retrofit.NullOnEmptyConverterFactory;

import retrofit2.Converter;

import okhttp3.ResponseBody;

/**
 * Wraps another converter and passes empty bodies to it only in mode 1, where convertOrEmpty
 * decides.
 */
public final class NullOnEmptyBodyConverter implements Converter {
    public final int mode;
    public final Converter delegate;

    public NullOnEmptyBodyConverter(Converter converter, int i) {
        this.mode = i;
        this.delegate = converter;
    }

    @Override
    public final Object convert(Object obj) throws java.io.IOException {
        int i = this.mode;
        Converter converter = this.delegate;
        ResponseBody responseBody = (ResponseBody) obj;
        switch (i) {
            case 0:
                // Mode 0: when contentLength() returns 0 the delegate is skipped and a fresh placeholder
                // Object is returned, never null.
                return responseBody.contentLength() == 0 ? new Object() : converter.convert(responseBody);
            default:
                return NullOnEmptyConverterFactory.convertOrEmpty(converter, responseBody);
        }
    }
}
