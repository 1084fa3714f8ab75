/*
 * Gives a depth-first walk the descriptors that a callable member overrides, taken from the
 * member's original when useOriginal is set.
 */
package shop.detail.callbacks;

import app.artist.SafeRunner;
import collections.CollectionDefaults;
import java.util.Collection;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.utils.DFS;

public final class OverriddenDescriptorNeighbors implements SafeRunner, DFS.Neighbors {

    // when set, the overrides are taken from the original descriptor
    public boolean useOriginal;

    public OverriddenDescriptorNeighbors() {
    }

    public OverriddenDescriptorNeighbors(boolean useOriginal) {
        this.useOriginal = useOriginal;
    }

    @Override
    public Iterable getNeighbors(Object descriptor) {
        // Any other argument type throws ClassCastException; a null argument passes through and
        // ends at the empty fallback.
        CallableMemberDescriptor d = (CallableMemberDescriptor) descriptor;
        if (useOriginal) {
            d = (d == null) ? null : d.getOriginal();
        }
        Collection overridden = (d == null) ? null : d.getOverriddenDescriptors();
        // Callers get CollectionDefaults.EMPTY instead of null when either the descriptor or its
        // override collection is null.
        return (overridden == null) ? CollectionDefaults.EMPTY : (Iterable) overridden;
    }
}
