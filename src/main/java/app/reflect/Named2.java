package app.reflect;

/**
 * A Classifier subtype that adds no members of its own.
 */
public interface Named2 extends Classifier {
}
