/*
 * A single-method mapping from one object to another object.
 */
package app.event;

public interface Transformer {
    Object apply(Object obj);
}
