/*
 * Empty open base type with no members, so it can be subclassed.
 */
package co.valmetro.weply.entity

open class Configuration
