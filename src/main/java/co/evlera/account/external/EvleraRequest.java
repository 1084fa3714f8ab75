package co.evlera.account.external;

import kotlinx.coroutines.Job;

/**
 * Wraps what EvleraService returns. request may be null, and cancel allows for that.
 */
public class EvleraRequest {
    public final Job request;

    public EvleraRequest(Job request) {
        this.request = request;
    }

    public void cancel() {
        // Cancels the underlying request without a cause
        if (request != null)
            request.cancel(null);
    }
}
