/*
 * Yields one untyped result on demand, with no arguments.
 */
package async.tasks;

public interface ResultSupplier {
    Object getResult();
}
