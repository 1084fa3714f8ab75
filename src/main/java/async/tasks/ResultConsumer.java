/*
 * A callback that takes one untyped value and returns nothing.
 */
package async.tasks;

public interface ResultConsumer {
    void accept(Object value);
}
