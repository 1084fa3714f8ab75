/*
 * Holds one CoreWorker, created at class initialization and shared through instance.
 */
package app.services;

import workers.CoreWorker;

public abstract class CoreServices {
    public static final CoreWorker instance = new CoreWorker();
}
