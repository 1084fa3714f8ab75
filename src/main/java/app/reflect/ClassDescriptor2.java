package app.reflect;

import java.util.Collection;

/**
 * Describes a class by its names, companion object, constructors and modifier flags.
 */
public interface ClassDescriptor2 extends DeclarationContainer, AnnotatedElement, Classifier {
    String getQualifiedName();

    String getSimpleName();

    Object getCompanionObject();

    Collection getConstructors();

    boolean isAbstract();

    boolean isInner();

    boolean isSealed();

    boolean isValue();
}
