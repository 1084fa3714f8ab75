/*
 * Describes a class: its qualified and simple names, companion object and constructors, plus flags
 * for abstract, inner, sealed and value kinds.
 */
package app.reflect;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KDeclarationContainer;

import java.util.Collection;

public interface ClassDescriptor2 extends KDeclarationContainer, KAnnotatedElement, KClassifier {
    String getQualifiedName();

    String getSimpleName();

    Object getCompanionObject();

    Collection getConstructors();

    boolean isAbstract();

    boolean isInner();

    boolean isSealed();

    boolean isValue();
}
