package app.reflect;

/**
 * A subtype of AnnotatedElement that declares no members of its own.
 */
public interface Annotated extends AnnotatedElement {
}
