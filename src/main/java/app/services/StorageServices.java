/*
 * Holds one StorageWorker, created at class initialization and shared through instance.
 */
package app.services;

import workers.StorageWorker;

public abstract class StorageServices {
    public static final StorageWorker instance = new StorageWorker();
}
