package app.reflect;

/**
 * A type reference that can carry annotations and declares no members itself.
 */
public interface Type2 extends AnnotatedElement {
}
