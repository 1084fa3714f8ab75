package api;

import co.evlera.account.repository.remote.retrofit.NullOnEmptyConverterFactory;

import mm.p_2;

import vl.m0_2;

/**
 * Wraps another p_2 converter and passes empty bodies to it only in mode 1, where convertOrEmpty
 * decides.
 */
public final class NullOnEmptyBodyConverter implements p_2 {
    public final int mode;
    public final p_2 delegate;

    public NullOnEmptyBodyConverter(p_2 converter, int i) {
        this.mode = i;
        this.delegate = converter;
    }

    @Override
    public final Object c(Object obj) {
        int i = this.mode;
        p_2 converter = this.delegate;
        m0_2 responseBody = (m0_2) obj;
        switch (i) {
            case 0:
                // Mode 0: when c() returns 0 the delegate is skipped and a fresh placeholder
                // Object is returned, never null.
                return responseBody.c() == 0 ? new Object() : converter.c(responseBody);
            default:
                return NullOnEmptyConverterFactory.convertOrEmpty(converter, responseBody);
        }
    }
}
