/*
 * Combines FunctionDescriptor2 with Kotlin's two-argument Function2 and declares nothing of its
 * own.
 */
package app.reflect;

import kotlin.jvm.functions.Function2;

public interface BiFunctionDescriptor extends FunctionDescriptor2, Function2 {
}
