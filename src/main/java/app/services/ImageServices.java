/*
 * Holds one ImageWorker, created at class initialization and shared through instance.
 */
package app.services;

import workers.ImageWorker;

public abstract class ImageServices {
    public static final ImageWorker instance = new ImageWorker();
}
