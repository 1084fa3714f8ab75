/*
 * Declares an abstract ReflectionElement base whose only member is an empty companion object.
 */
package app.support

import app.reflect.ReflectionElement

abstract class ReflectionBase : ReflectionElement {
    companion object {
    }
}
