/*
 * Marker interface that adds nothing to Kotlin's KAnnotatedElement.
 */
package app.reflect;

import kotlin.reflect.KAnnotatedElement;

public interface Type2 extends KAnnotatedElement {
}
