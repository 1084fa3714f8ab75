package co.evlera.account.external;

import app.dispatch2.e1_2;

/**
 * Wraps what EvleraService returns. request may be null, and cancel allows for that.
 */
public class EvleraRequest {
    public final e1_2 request;

    public EvleraRequest(e1_2 request) {
        this.request = request;
    }

    public void cancel() {
        // Cancels the underlying request without a cause
        if (request != null)
            request.c(null);
    }
}
