/*
 * Marker interface that adds nothing to Kotlin's KClassifier.
 */
package app.reflect;

import kotlin.reflect.KClassifier;

public interface Named2 extends KClassifier {
}
