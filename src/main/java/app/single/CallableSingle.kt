/*
 * Makes CallableSingle another name for tasks.DeferredSingle, so both denote one type.
 */
package app.single

typealias CallableSingle = tasks.DeferredSingle
