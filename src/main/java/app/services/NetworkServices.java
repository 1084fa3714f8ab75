/*
 * Holds one NetworkWorker, created at class initialization and shared through instance.
 */
package app.services;

import workers.NetworkWorker;

public abstract class NetworkServices {
    public static final NetworkWorker instance = new NetworkWorker();
}
