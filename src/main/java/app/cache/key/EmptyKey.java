/*
 * Glide Key singleton that writes no bytes into the disk cache digest; equals is not overridden,
 * so equality is identity with INSTANCE.
 */
package app.cache.key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptyKey implements Key {

    public static final EmptyKey INSTANCE = new EmptyKey();

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
