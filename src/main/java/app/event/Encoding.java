/*
 * Value type naming an encoding: the name must not be null, and equality, hashing and text all
 * come from that name alone.
 */
package app.event;

import text.StringFormatter;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        // A null name throws NullPointerException at once, so the other methods use name without
        // checks.
        if (name != null) {
            this.name = name;
        } else {
            throw new NullPointerException("name is null");
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Encoding)) {
            return false;
        } else {
            Encoding other = (Encoding) o;
            String otherName = other.name;
            return this.name.equals(otherName);
        }
    }

    @Override
    public final int hashCode() {
        // Equal names give equal hashes, which keeps hashCode consistent with equals.
        return this.name.hashCode() ^ 0xf4243;
    }

    @Override
    public final String toString() {
        return StringFormatter.appendAndBuild(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
