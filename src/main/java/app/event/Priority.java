/*
 * Three priority levels that an Event2 carries and compares in equals.
 */
package app.event;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST;
}
