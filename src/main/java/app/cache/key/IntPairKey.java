/*
 * Glide Key that extends a wrapped key with an int: its digest input is the wrapped key's bytes
 * followed by the int, and equals and hashCode both cover the pair.
 */
package app.cache.key;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;

public final class IntPairKey implements Key {

    public final Key wrappedKey;
    public final int intValue;

    public IntPairKey(int intValue, Key wrappedKey) {
        this.intValue = intValue;
        this.wrappedKey = wrappedKey;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        // Order matters here: the wrapped key's bytes go first, then the int as four big-endian
        // bytes, so intValue 1 appends 00 00 00 01.
        this.wrappedKey.updateDiskCacheKey(digest);
        digest.update(ByteBuffer.allocate(4).putInt(this.intValue).array());
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntPairKey)) {
            return false;
        }

        IntPairKey key = (IntPairKey) obj;
        int wrappedVal = key.intValue;
        if (this.intValue != wrappedVal) return false;
        if (!this.wrappedKey.equals(key.wrappedKey)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int byteValue = this.intValue;
        return Util.hashCode(this.wrappedKey, byteValue);
    }
}
