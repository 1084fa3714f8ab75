/*
 * Immutable event that pairs a required payload with a priority. Two events are equal only when
 * both payload and priority are equal, and hashCode mixes the same two fields.
 */
package app.event;

public final class Event2 {
    public final Object payload;
    public final Priority priority;

    public Event2(Object payload, Priority priority) {
        // A null payload throws NullPointerException, while priority is stored as given.
        if (payload == null) {
            throw new NullPointerException("Null payload");
        } else {
            this.payload = payload;
            this.priority = priority;
        }
    }

    @Override
    public final boolean equals(Object o) {
        boolean ret = true;
        if (o == this) {
            return true;
        } else if (o instanceof Event2) {
            Event2 other = (Event2) o;
            other.getClass();
            Object otherPayload = other.payload;
            if ((!this.payload.equals(otherPayload) || !this.priority.equals(other.priority))) {
                ret = false;
            }
            return ret;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The payload hash is XORed with a fixed constant, multiplied by 1000003, then XORed with
        // the priority hash, so both fields change the result.
        return (this.payload.hashCode() ^ 0xd5009d89) * 1000003 ^ this.priority.hashCode();
    }

    @Override
    public final String toString() {
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}
