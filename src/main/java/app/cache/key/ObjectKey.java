/*
 * Glide Key around one non-null object, whose disk digest is the object's toString encoded in
 * Key.CHARSET, while equals and hashCode follow the object's own equals and hashCode.
 */
package app.cache.key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class ObjectKey implements Key {

    public final Object object;

    public ObjectKey(Object obj) {
        // Rejecting null here lets every other method dereference object without a check.
        if (obj == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.object = obj;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        // Two objects with the same toString yield the same digest bytes even if their equals says
        // they differ.
        String string = this.object.toString();
        byte[] bytes = string.getBytes(Key.CHARSET);
        digest.update(bytes);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ObjectKey)) {
            return false;
        }
        ObjectKey key = (ObjectKey) obj;
        Object wrapperObj = key.object;
        if (!this.object.equals(wrapperObj)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        Object result = this.object;
        return result.hashCode();
    }

    @Override
    public final String toString() {
        String result = this.object.toString();
        return "ObjectKey{object=" + result + "}";
    }
}
