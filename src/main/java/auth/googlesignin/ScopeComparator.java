/*
 * Orders Scope objects by their scope URI strings, in natural String order. It is a shared
 * stateless INSTANCE. Arguments that are not Scope objects throw ClassCastException.
 */
package auth.googlesignin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    public static final ScopeComparator INSTANCE = new ScopeComparator();

    @Override
    public final int compare(Object first, Object second) {
        return ((Scope) first).getScopeUri().compareTo(((Scope) second).getScopeUri());
    }
}
