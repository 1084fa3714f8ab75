/*
 * Exposes the related Property3 through getProperty.
 */
package app.reflect;

public interface PropertyHolder {
    Property3 getProperty();
}
