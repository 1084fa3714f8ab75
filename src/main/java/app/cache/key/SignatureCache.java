/*
 * Holds one process-wide ConcurrentHashMap, reached through a static field that is never replaced.
 */
package app.cache.key;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SignatureCache {

    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
